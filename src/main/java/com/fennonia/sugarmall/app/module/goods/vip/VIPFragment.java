/*
 * Shows the member centre screen. When its view is created it binds the layout, wires the copy and
 * navigation clicks, and loads one page of goods into a two-column grid. On each resume it checks
 * the network and then requests the level list and the user profile. A successful level list then
 * triggers the VIP figures request, so the balance and earnings labels fill only after the levels
 * arrive. The profile response stores the user in the UserModel singleton, and the withdraw click
 * later reads that stored user.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.module.commission.CommissionPhbActivity;
import com.fennonia.sugarmall.app.module.feedback.FeedBackActivity;
import com.fennonia.sugarmall.app.module.mine.BindAliPayActivity;
import com.fennonia.sugarmall.app.module.mine.PutForwardActivity;
import com.fennonia.sugarmall.app.module.mine.recharge.RechargeActivity;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.GetGroupListResponse;
import com.fennonia.sugarmall.model.bean.GetMallGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetUserInfoResponse;
import com.fennonia.sugarmall.model.bean.GetUserVipInfoResponse;
import com.fennonia.sugarmall.model.bean.GroupListBean;
import com.fennonia.sugarmall.model.bean.ShopMallGoodsBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VIPFragment extends BaseLazyFragment {

    @BindView(R.id.txt_jie)
    TextView txtJie;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_last_may)
    TextView txtLastMay;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_month_money)
    TextView txtMonthMoney;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    /**
     * Inflated root, kept so onCreateView can return it after binding.
     */
    private View view;
    @BindView(R.id.txt_name_group_one)
    TextView txtNameGroupOne;
    @BindView(R.id.txt_name_group_two)
    TextView txtNameGroupTwo;
    @BindView(R.id.txt_name_group_three)
    TextView txtNameGroupThree;
    @BindView(R.id.txt_name_group_four)
    TextView txtNameGroupFour;
    @BindView(R.id.txt_exp_group_one)
    TextView txtexpGroupOne;
    @BindView(R.id.txt_exp_group_two)
    TextView txtexpGroupTwo;
    /**
     * The adapter is built over taobaoGuesChildtBeans, the same list that getList appends to, so
     * notifyDataSetChanged is enough to show new goods.
     */
    private ShopMallGoodsRecyclerAdapter shopRecyclerAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_exp_group_three)
    TextView txtexpGroupThree;
    @BindView(R.id.txt_exp_group_four)
    TextView txtexpGroupFour;
    /**
     * The adapter holds this list by reference, so it must be mutated in place; assigning a new
     * list would leave the grid showing the old one.
     */
    List<ShopMallGoodsBean> taobaoGuesChildtBeans = new ArrayList<>();
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.lift)
    ImageView lift;
    @BindView(R.id.txt_huiyuan)
    TextView txtHuiyuan;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.txt_code)
    TextView txtCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vip, container, false);
        // Assigns every @BindView field and the @OnClick handler through VIPFragment_ViewBinding.
        // The listeners set below dereference these fields, so binding must come first.
        ButterKnife.bind(this, view);
        setStatusBar(getResources().getColor(R.color.app_main_color));
        lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(CommissionPhbActivity.class);
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever txtCode currently shows, trimmed; onResume's profile response
                // sets that text from auth_code.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

                cm.setText(txtCode.getText().toString().trim());
                T.showShort(context, "复制成功，快去邀请好友吧");
            }
        });


        shopRecyclerAdapter = new ShopMallGoodsRecyclerAdapter(getActivity(), R.layout.shop_mall_goods_item, taobaoGuesChildtBeans);
        // Two goods per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(shopRecyclerAdapter);
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShopMallGoodsBean bean = taobaoGuesChildtBeans.get(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Goods load once per view creation. getList() only appends, so each call adds to whatever
        // the list already holds; it is cleared first.
        taobaoGuesChildtBeans.clear();
        getList();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, re-applies the same status bar colour that
        // onCreateView sets.
        if (!hidden) {
            setStatusBar(getResources().getColor(R.color.app_main_color));
        }
    }

    @Override
    protected void lazyload() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no network only a toast appears and no request is sent, so every label keeps its
        // previous text.
        if (!CommonUtils.isNetworkAvailable(getContext())) {
            showToast(getResources().getString(R.string.error_network));
        } else {
            // The level list and profile requests are sent independently, and their responses may
            // arrive in either order.
            getGroupList();
            String token = SPUtils.get("token", "");

            RxTools.setSubscribe(ApiManger.taokeApi().getUserInfo(token), new DefaultObserver<GetUserInfoResponse>() {
                @Override
                public void onNext(@NonNull GetUserInfoResponse getUserInfoResponse) {
                    // code 0 means success here. A success with null data changes nothing, and a
                    // non-zero code shows the server message.
                    if (getUserInfoResponse.code == 0) {
                        if (getUserInfoResponse.data != null) {
                            UserModel.Ins().setUserInfoBean(getUserInfoResponse.data);
                            // UserBean combines user_detail and user_msg fields with the stored
                            // token. The labels below then read back from UserModel rather than
                            // from the response.
                            UserModel.Ins().setUserBean(new UserBean(getUserInfoResponse.data.user_detail.user_id, getUserInfoResponse.data.user_msg.group_id,
                                    SPUtils.get("token", ""), getUserInfoResponse.data.user_detail.avatar, getUserInfoResponse.data.user_detail.nickname, getUserInfoResponse.data.user_msg.is_forever));
                            tvUsername.setText(UserModel.Ins().getUserBean().getName());
                            txtCode.setText(UserModel.Ins().getUserInfoBean().user_msg.auth_code);
                            // Glide shows the default avatar while loading and on failure, and
                            // dontAnimate skips the fade-in.
                            GlideApp.with(context)
                                    .load(getUserInfoResponse.data.user_detail.avatar)
                                    .placeholder(R.mipmap.icon_defult_boy)
                                    .error(R.mipmap.icon_defult_boy)
                                    .dontAnimate()
                                    .into(civHead);
                            txtHuiyuan.setText(getUserInfoResponse.data.user_msg.group_name);
                        }
                    } else {
                        showToast(getUserInfoResponse.msg);
                    }
                }
            });
        }
    }

    /**
     * Requests goods with fixed arguments, appends the returned page to the shared list and
     * refreshes the grid; a failed response only shows its message.
     */
    private void getList() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getGoodsList(token,0,10,"39","",""), new DefaultObserver<GetMallGoodsResponse>() {
            @Override
            public void onNext(@NonNull GetMallGoodsResponse mallGoodsResponse) {
                if (mallGoodsResponse.isSuccess()) {
                    List<ShopMallGoodsBean> children = mallGoodsResponse.data.list;
                    taobaoGuesChildtBeans.addAll(children);
                    Log.d("qwerqwewq", taobaoGuesChildtBeans.size() + "");
                    shopRecyclerAdapter.notifyDataSetChanged();
                } else {
                    showToast(mallGoodsResponse.msg);
                }
            }
        });
    }



    /**
     * 等级列表
     */
    private void getGroupList() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getGroupList(token), new DefaultObserver<GetGroupListResponse>() {
            @Override
            public void onNext(@NonNull GetGroupListResponse getGroupListResponse) {
                if (getGroupListResponse.isSuccess()) {
                    List<GroupListBean.Item> list = getGroupListResponse.data.list;
                    // Maps positions 0 to 3 onto four fixed rows. Extra entries are ignored, and
                    // with fewer than four entries the remaining rows keep their earlier text. The
                    // first row's threshold is always shown as "0", and the fourth row also builds
                    // the upgrade tip from its title.
                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 0:
                                txtNameGroupOne.setText(list.get(i).title);
                                txtexpGroupOne.setText("0");
                                break;
                            case 1:
                                txtNameGroupTwo.setText(list.get(i).title);

                                txtexpGroupTwo.setText(list.get(i).exp);
                                break;
                            case 2:
                                txtNameGroupThree.setText(list.get(i).title);

                                txtexpGroupThree.setText(list.get(i).exp);
                                break;
                            case 3:
                                txtNameGroupFour.setText(list.get(i).title);
                                txtexpGroupFour.setText(list.get(i).exp);
                                txtTip.setText("升级至" + list.get(i).title + "·4大权益");
                                break;
                        }
                    }
                    // VIP figures are requested only after a successful level list, so a failed
                    // level request also leaves the balance labels unfilled.
                    getVipData();
                } else {
                    showToast(getGroupListResponse.msg);
                }
            }
        });
    }

    private void getVipData() {
        // UserModel builds and sends this request itself; this observer only renders the result.
        UserModel.Ins().getVipData(new DefaultObserver<GetUserVipInfoResponse>() {
            @Override
            public void onNext(@NonNull GetUserVipInfoResponse response) {
                if (response.code == 0) {
                    // txtYe holds a fixed prefix plus the balance, and onViewClicked strips that
                    // prefix again to pass the bare amount on.
                    txtYe.setText("余额: " + response.data.balance);
                    txtGrade.setText(String.valueOf(response.data.exp));
                    txtLastMay.setText(response.data.amount_last);
                    txtMayMoney.setText(response.data.amount_current);
                    txtMonthMoney.setText(response.data.amount_last_finish);
                    txtTodayMoney.setText(response.data.amount_today);
                    txtJie.setText(response.data.amount + " 元");
                    // Four amounts are also cached under fixed SPUtils keys, overwriting the
                    // values from the previous resume.
                    SPUtils.save("my_money_one", response.data.amount);
                    SPUtils.save("my_money_two", response.data.amount_last);
                    SPUtils.save("my_money_three", response.data.amount_current);
                    SPUtils.save("my_money_four", response.data.balance);
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * A single handler serves three views. The generated binding forwards each click here, and the
     * switch picks the branch by the view's id.
     */
    @OnClick({R.id.btn_tx, R.id.txt_open, R.id.img_feed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tx:
                // Reads the user info stored by onResume's profile response, so that response must
                // already have arrived. A null alipay_account sends the user to bind an account
                // instead of withdrawing.
                if (UserModel.Ins().getUserInfoBean().user_msg.alipay_account == null) {
                    openActivity(BindAliPayActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // Example: the label "余额: 12.5" becomes "12.5", which is passed as the balance
                    // extra.
                    bundle.putString("balance", txtYe.getText().toString().replace("余额: ", ""));
                    openActivity(PutForwardActivity.class, bundle);
                }
                break;
            case R.id.img_feed:
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.txt_open:
                // Compares the membership label, set from group_name, against two fixed level
                // names. Either match shows a toast instead of opening the recharge screen.
                if (txtHuiyuan.getText().equals("三星用户") || txtHuiyuan.getText().equals("小红花")) {
                    T.showShort(context, "您已经是终身VIP啦");
                } else {
                    openActivity(RechargeActivity.class);
                }
                break;
        }
    }
}
