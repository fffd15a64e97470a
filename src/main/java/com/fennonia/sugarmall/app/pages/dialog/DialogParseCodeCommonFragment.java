/*
 * Shows a product parsed from copied text and routes the user to buying, sharing, collecting or
 * opening its detail page. onCreate takes the bean back out of the arguments and at once asks the
 * server whether the item is already collected. onCreateView inflates and binds the layout and
 * fills it from the same bean, with the icon and the extra rebate row chosen by the bean's
 * upper-case content source. Click handling switches on the lower-case getSource value to pick a
 * bind check in CheckWhetherBindSource, or calls the collect API. The collect state lives in the
 * checked flag of parseCodeCollectProduct, and only server replies with code 200 change it.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.CheckWhetherBindSource;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.AddCollectProductRequest;
import com.fennonia.sugarmall.https.response.IfCollectResponse;
import com.fennonia.sugarmall.model.bean.ParseCopyContentBean;
import com.fennonia.sugarmall.model.bean.ProductDetailBean;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

/**
 * Dialog for a product parsed from copied text. It shows price, coupon, rebate and a per-source
 * label, and offers collect, share-to-earn and buy actions. The bean comes in through the
 * constructor, which keeps it in the arguments, and must be non-null, since onCreate and
 * onCreateView read it without checks.
 */
public class DialogParseCodeCommonFragment extends DialogFragment {

    private View view;
    private ViewGroup viewGroup;
    @BindView(R.id.parseCodeCoupon)
    TextView couponView;
    @BindView(R.id.dialog_parse_code_common_pay_price)
    TextView afterCouponPriceView;
    @BindView(R.id.parse_code_title)
    TextView productTitleView;
    @BindView(R.id.parse_code_rebate)
    TextView commonRebateView;
    @BindView(R.id.parse_code_self_btn)
    Button btnBuyMySelf;
    /**
     * These six views are found with findViewById in onCreateView rather than by annotation, so
     * they stay null until that method runs; shareBuyBtn points at the same view as
     * parseCodeShareBuyBox.
     */
    TextView jdPlusRebateView;
    TextView shopNameView;
    TextView shareBuyPriceView;
    LinearLayout shareBuyBtn;
    ImageView parseCodeImgView;
    LinearLayout jdPlusRebateBoxLayout;
    @BindView(R.id.dialogParseCodeCoupon)
    LinearLayout dialogParseCodeCoupon;
    @BindView(R.id.parseCodeCollectProduct)
    CheckedTextView parseCodeCollectProduct;
    @BindView(R.id.parseCodeBtn)
    RelativeLayout parseCodeBtn;
    @BindView(R.id.padCompareBuy)
    TextView padCompareBuy;
    @BindView(R.id.padCompareCollect)
    TextView padCompareCollect;
    @BindView(R.id.parseCodePddCompareBtnBox)
    LinearLayout parseCodePddCompareBtnBox;
    @BindView(R.id.parseCodeDownloadImg)
    RoundLinearLayout parseCodeDownloadImg;
    @BindView(R.id.parseCodePddTip)
    RoundTextView parseCodePddTip;
    @BindView(R.id.parseCodeToProductDetail)
    RoundTextView parseCodeToProductDetail;
    @BindView(R.id.parseCodeShareBuyBox)
    LinearLayout parseCodeShareBuyBox;

    String iconTitle;
    String iconColor;

    private IAlibcLoginProxy alibcLogin;
    /**
     * Follows the checked state of parseCodeCollectProduct and is set in the same places, in the
     * isCollect and collectRequest success handlers.
     */
    private boolean collect;
    private ProductDetailBean productDetailBean = new ProductDetailBean();
    private CheckResStatus checkResStatus;
    private String result = "";

    /**
     * Captured while the view is created and later passed to every CheckWhetherBindSource, so the
     * bind checks get this manager even though the dialog dismisses itself around those calls.
     */
    private FragmentManager fragmentManager;

    @BindView(R.id.parse_code_common_icon)
    ImageView parseCodeCommonIconView;

    private int type;                           // 1 代表直接购买 2 代表分享赚
    private ParseCopyContentBean parseCopyContentBean;

    private DialogSourceAuthTip dialogSourceAuthTip;
    private DialogDownloadAppFragment dialogDownloadAppFragment;

    /**
     * Set to "share_earn" only in the share branch and passed to the bind check; the buy branches
     * pass null instead of reading this field.
     */
    private String shareType;

    public interface OnDialogListener{
        void onDialogClick(int whichButton);
    }
    /**
     * Filled either by setOnDialogListener or by onAttach when the host activity implements the
     * interface.
     */
    OnDialogListener onDialogListener;

    /**
     * The framework uses this constructor when it re-creates the fragment, and the arguments set
     * by the other constructor are then restored, so onCreate can still read the bean.
     */
    public DialogParseCodeCommonFragment() {
    }

    /**
     * The bean is kept in the arguments under "parseCopyContentBean", which is the key onCreate
     * reads. A null bean would be stored as well, and onCreate would then fail when isCollect
     * reads the item id.
     */
    public DialogParseCodeCommonFragment(ParseCopyContentBean parseCopyContentBean) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("parseCopyContentBean", parseCopyContentBean);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_parse_code_common, container, false);
        // ButterKnife fills the annotated fields and wires onViewClicked to this view, so those
        // fields are null until this line has run.
        ButterKnife.bind(this,view);

        checkResStatus = new CheckResStatus(getActivity());
        // 获取 fragment 容器
        fragmentManager = getParentFragmentManager();

        // A transparent window background lets the layout's own shape show, and the title feature
        // is dropped before the dialog gets this view as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        viewGroup = container;
        jdPlusRebateBoxLayout = view.findViewById(R.id.parseCodeJdPlusBox);
        jdPlusRebateView = view.findViewById(R.id.parseCodeJdPlusRebate);
        shopNameView = view.findViewById(R.id.parseCodeShopName);
        shareBuyPriceView = view.findViewById(R.id.parseCodeShareBuyPrice);
        shareBuyBtn = view.findViewById(R.id.parseCodeShareBuyBox);
        parseCodeImgView = view.findViewById(R.id.parse_code_img);

        // getContentSourceEnum gives upper-case values such as "JD" and only drives the look here,
        // while the click handlers and the collect API use the lower-case getSource value.
        ParseCopyContentBean.CopyIntent copyIntent = parseCopyContentBean.getCopyIntent();

        alibcLogin = AlibcLogin.getInstance();

        // A source that matches no case loads no label icon and leaves iconTitle unset; a null
        // source throws here, because a switch on a String dereferences it.
        switch (copyIntent.getContentSourceEnum()) {
            case "TAOBAO":
                iconTitle = "淘宝";
                iconColor = "#FF7446";
                GlideApp.with(this)
                        .load(R.mipmap.label_tb)
                        .dontAnimate()
                        .into(parseCodeCommonIconView);
                break;
            case "PDD":
                iconTitle = "拼多多";
                GlideApp.with(this)
                        .load(R.mipmap.label_pdd)
                        .dontAnimate()
                        .into(parseCodeCommonIconView);
                break;
            case "JD":
                iconTitle = "京东";
                iconColor = "#E93B3D";
                // The extra rebate row is shown only when jdPlusRebate is non-null and is a
                // different string from rebate; for example rebate "1.20" with jdPlusRebate "1.50"
                // shows it, while equal strings leave the row at its layout visibility.
                if(parseCopyContentBean.getJdPlusRebate() != null && !parseCopyContentBean.getJdPlusRebate().equals(parseCopyContentBean.getRebate())){
                    jdPlusRebateBoxLayout.setVisibility(View.VISIBLE);
                    jdPlusRebateView.setText(parseCopyContentBean.getJdPlusRebate());
                }

                GlideApp.with(this)
                        .load(R.mipmap.label_jd)
                        .dontAnimate()
                        .into(parseCodeCommonIconView);
                break;
            case "VIP":
                iconTitle = "维品会";
                GlideApp.with(this)
                        .load(R.mipmap.label_vip)
                        .dontAnimate()
                        .into(parseCodeCommonIconView);
                break;
        }

        GlideApp.with(this)
                .load(parseCopyContentBean.getImg())
                .dontAnimate()
                .into(parseCodeImgView);
        afterCouponPriceView.setText(parseCopyContentBean.getPayPrice());
        productTitleView.setText(parseCopyContentBean.getTitle());
        commonRebateView.setText(parseCopyContentBean.getRebate());
        // The coupon row appears whenever the amount string is anything but exactly "0", so "0.00"
        // would still show it. A null amount throws here.
        if(!parseCopyContentBean.getCouponAmount().equals("0")){
            dialogParseCodeCoupon.setVisibility(View.VISIBLE);
            couponView.setText(parseCopyContentBean.getCouponAmount());
        }
        shopNameView.setText(parseCopyContentBean.getShopTitle());
        // The share-to-earn button shows the same rebate string as commonRebateView.
        shareBuyPriceView.setText(parseCopyContentBean.getRebate());

        //判断是否是拼多多比价
        if(parseCopyContentBean.getPddComparePrice()){
            // For a price-compare item the normal button row is hidden and replaced by the compare
            // buttons and the tip, whose buttons go to padCompareBuy and padCompareCollect.
            parseCodeBtn.setVisibility(View.GONE);
            parseCodePddCompareBtnBox.setVisibility(View.VISIBLE);
            parseCodePddTip.setVisibility(View.VISIBLE);
            // The string is parsed as HTML, so the tip breaks after the first colon through a
            // <br> tag.
            parseCodePddTip.setText(Html.fromHtml("温馨提示：<br>该商品被判定为拼多多比价，<font color='#E93B3D'>无法获得返利</font>，可以<font color='#E93B3D'>先收藏，2小时后</font>再下单即可获得高额返利，届时我们会<font color='#E93B3D'>发送消息通知</font>。"));

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before isCollect and before onCreateView, since both read
        // parseCopyContentBean without a null check.
        parseCopyContentBean = (ParseCopyContentBean) requireArguments().getSerializable("parseCopyContentBean");

        // The reply may come back at any time, and its handler sets the checked state of
        // parseCodeCollectProduct, which exists only after onCreateView has bound the views.
        isCollect();

    }

    @OnClick({
            R.id.txt_close,
            R.id.parse_code_self_btn,
            R.id.parseCodeCollectProduct,
            R.id.parseCodeShareBuyBox,
            R.id.parseCodeCollectTxt,
            R.id.dialogParseCodeToProductDetail,
            R.id.padCompareBuy,
            R.id.collectContainerBox,
            R.id.padCompareCollect,
            R.id.parseCodeDownloadImg
    })
    public void onViewClicked(View view) {
        // Ten ids are routed here; four of them share the collect toggle, and txt_close only
        // dismisses.
        switch ((view.getId())){
            case R.id.txt_close:             // 关闭弹窗
                DialogParseCodeCommonFragment.this.dismiss();
                break;
            case R.id.parse_code_self_btn:
                // When ClickUtil.isFastClick() reports true, the click is dropped before anything
                // is dismissed or requested.
                if(ClickUtil.isFastClick())
                    return;

                // Dismissal comes first here, and the bind check then runs with the stored context
                // values and fragmentManager.
                DialogParseCodeCommonFragment.this.dismiss();

                type = 1;
                // type 1 with a null share type marks a direct purchase. A source other than the
                // four listed builds the checker but calls none of its methods.
                CheckWhetherBindSource checkWhetherBindSource = new CheckWhetherBindSource(getContext(),parseCopyContentBean.getItemId(),parseCopyContentBean.getSource(), getActivity(),type, null,fragmentManager);
                switch (parseCopyContentBean.getSource()){
                    case "taobao":
                        checkWhetherBindSource.whetherBindTaoBao();
                        break;
                    case "jd":
                        checkWhetherBindSource.whetherBindJd();
                        break;
                    case "vip":
                        checkWhetherBindSource.whetherBindVip();
                        break;
                    case "pdd":
                        checkWhetherBindSource.whetherBindPdd();
                        break;
                }
                break;
            case R.id.dialogParseCodeToProductDetail:     // 去商品详情界面
                // The stored "is_read_clipboard" entry is deleted before the dialog closes. The
                // detail route then receives the item id and source under the keys productItemId
                // and productSource, which the receiving page has to read by those names.
                SPUtils.del("is_read_clipboard");
                // 关闭弹窗
                DialogParseCodeCommonFragment.this.dismiss();

                // 页面跳转 把 id 和 source 传递过去
                ARouter.getInstance().build("/app/ProductDetailActivity")
                        .withString("productItemId", parseCopyContentBean.getItemId())
                        .withString("productSource", parseCopyContentBean.getSource())
                        .navigation();
                break;
            case R.id.parseCodeCollectProduct:      // 收藏商品
            case R.id.padCompareCollect:
            case R.id.collectContainerBox:
            case R.id.parseCodeCollectTxt:
                // The current checked state decides the action: checked sends "cancel" and
                // unchecked sends "add". The box changes only when the reply succeeds, so a failed
                // request leaves it as it was.
                if(parseCodeCollectProduct.isChecked()){
                    collectRequest(parseCopyContentBean,"cancel");
                }else{
                    collectRequest(parseCopyContentBean,"add");
                }
                break;
            case R.id.padCompareBuy:    //拼多多比价直接购买
                if(ClickUtil.isFastClick())
                    return;

                type = 1;

                // Unlike the normal buy button, this branch always uses the pdd check whatever the
                // source, and it starts the check before dismissing.
                new CheckWhetherBindSource(getContext(),parseCopyContentBean.getItemId(), parseCopyContentBean.getSource(), getActivity(),type, null,fragmentManager).whetherBindPdd();

                DialogParseCodeCommonFragment.this.dismiss();
                break;
            case R.id.parseCodeDownloadImg: //下载商品图片
                if(ClickUtil.isFastClick())
                    return;

                // The dialog stays open while the product image is saved.
                ImgUtils.saveSingleImg(getContext(),parseCopyContentBean.getImg());
                break;
            case R.id.parseCodeShareBuyBox:    // 分享购买
                if(ClickUtil.isFastClick())
                    return;

                DialogParseCodeCommonFragment.this.dismiss();

                // 设置当前点击了哪个按钮
                type = 2;
                // type 2 together with "share_earn" is what tells CheckWhetherBindSource that this
                // is the share flow and not a purchase.
                shareType = "share_earn";

                // Dispatches on source the same way as the buy branch, with the share type passed
                // in instead of null.
                CheckWhetherBindSource checkShareWhetherBindSource = new CheckWhetherBindSource(getContext(),parseCopyContentBean.getItemId(),parseCopyContentBean.getSource(), getActivity(),type, shareType,fragmentManager);
                switch (parseCopyContentBean.getSource()){
                    case "taobao":
                        checkShareWhetherBindSource.whetherBindTaoBao();
                        break;
                    case "jd":
                        checkShareWhetherBindSource.whetherBindJd();
                        break;
                    case "vip":
                        checkShareWhetherBindSource.whetherBindVip();
                        break;
                    case "pdd":
                        checkShareWhetherBindSource.whetherBindPdd();
                        break;
                }

                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // 收藏商品请求
    public void collectRequest(ParseCopyContentBean productDetailBean, String type){
        // The compare flag is sent as the string "true" only for source "pdd" with
        // getPddComparePrice() true; every other source sends "false".
        String isPdd = "false";

        switch (productDetailBean.getSource()){
            case "pdd":
                if(productDetailBean.getPddComparePrice()){
                    isPdd = "true";
                }else{
                    isPdd = "false";
                }
                break;
        }
        // Here type is the action string "add" or "cancel" passed by onViewClicked, not the int
        // field of the same name.
        AddCollectProductRequest addCollectProductRequest = new AddCollectProductRequest(productDetailBean.getItemId(), productDetailBean.getSource(), type, isPdd);
        RxTools.setSubscribe(ApiManger.sugarApi().addCollectProduct(addCollectProductRequest), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                // Every reply goes to checkResponse first; after that, a code other than 200 shows
                // the server message and leaves the collect state unchanged.
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code != 200){
                    T.showShort(KernelContext.getApplicationContext(),baseResponse.msg);
                    return;
                }

                // Any value other than "add" is handled as a cancel, so the box is unchecked and
                // the cancel toast is shown.
                if(type.equals("add")){
                    collect = true;
                    parseCodeCollectProduct.setChecked(true);
                    T.showShort(DialogParseCodeCommonFragment.this.getContext(), "收藏成功");
                }else{
                    collect = false;
                    parseCodeCollectProduct.setChecked(false);
                    T.showShort(DialogParseCodeCommonFragment.this.getContext(), "取消收藏");
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                T.showShort(KernelContext.getApplicationContext(), "处理失败");
                checkResStatus.checkError(t);
            }
        });
    }

    // 检查商品是否收藏
    private void isCollect(){
        // Asks the server whether this item id and source is already collected and copies the
        // answer into collect and the checkbox.
        RxTools.setSubscribe(ApiManger.sugarApi().ifCollect(parseCopyContentBean.getItemId(),parseCopyContentBean.getSource()), new com.fennonia.sugarmall.app.base.DefaultObserver<IfCollectResponse>() {
            @Override
            public void onNext(@NonNull IfCollectResponse ifCollectResponse) {
                checkResStatus.checkResponse(ifCollectResponse);
                if(ifCollectResponse.code != 200){
                    T.showShort(DialogParseCodeCommonFragment.this.getContext(), ifCollectResponse.msg);
                    return;
                }

                // isData() true means the item is already collected, so the box starts checked and
                // the next toggle sends "cancel".
                if(ifCollectResponse.isData()){
                    collect = true;
                    parseCodeCollectProduct.setChecked(true);
                }else{
                    collect = false;
                    parseCodeCollectProduct.setChecked(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }
        });
    }

    public void setOnDialogListener(OnDialogListener onDialogListener){
        this.onDialogListener = onDialogListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            // If the host activity implements OnDialogListener, it replaces any listener set
            // earlier through setOnDialogListener. If it does not, the cast fails, the exception
            // is ignored and the earlier listener stays.
            onDialogListener = (OnDialogListener)getActivity();
        }catch (ClassCastException e){
            // 宿主 Activity 未实现监听时忽略
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
