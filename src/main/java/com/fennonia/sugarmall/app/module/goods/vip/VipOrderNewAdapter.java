/*
 * Binds a list of VIP order records to recycled list rows and, on a row tap, fetches that order's
 * goods details before opening the detail screen. setData swaps in the backing list and getView
 * fills each row through a cached ViewHolder. A tap calls getVipDetail, which shows the shared
 * loading dialog, requests the goods by id with the stored token, and then either shows a toast or
 * starts VipDetailsActivity. The dialog is created once in the constructor and is shown and
 * dismissed around every detail request.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.widget.LoadingDialog;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetVipGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.model.bean.VipOrderBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public class VipOrderNewAdapter extends BaseAdapter {

    private Context context;
    private List<VipOrderBean> dataList = new ArrayList<>();
    /**
     * Formats money strings with exactly two decimals, so "3.5" becomes "3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * One dialog per adapter is reused for every detail lookup. Touching outside it does not hide
     * it while a request runs.
     */
    final LoadingDialog loadingDialog;
    public VipOrderNewAdapter(Context contetxt) {
        this.context = contetxt;
        loadingDialog = LoadingDialog.createDialog(context);
        loadingDialog.setMessage("查询中...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show on the next
     * notifyDataSetChanged. A null list is replaced by an empty one, so getCount and getView never
     * see null.
     */
    public void setData(List<VipOrderBean> dataList) {
        if (dataList == null) {
            this.dataList = new ArrayList<VipOrderBean>();
        } else {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View buttonView = convertView;

        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its views are found once and cached in the tag. A recycled row reads them back from the
        // tag instead.
        if (buttonView == null) {
            holder = new ViewHolder();
            buttonView = LayoutInflater.from(context).inflate(R.layout.item_order_new, null);
            holder.tv_name = buttonView.findViewById(R.id.tv_name);
            holder.tv_stu = buttonView.findViewById(R.id.tv_stu);
            holder.title_child = buttonView.findViewById(R.id.title_child);
            holder.tv_date = buttonView.findViewById(R.id.tv_date);
            holder.tv_one = buttonView.findViewById(R.id.tv_one);
            holder.tv_two = buttonView.findViewById(R.id.tv_two);
            holder.txt_code = buttonView.findViewById(R.id.order_num);
            holder.tv_three = buttonView.findViewById(R.id.tv_three);
            holder.txt_copy1 = buttonView.findViewById(R.id.txt_copy1);
            holder.shop_image = buttonView.findViewById(R.id.shop_image);
            holder.tv_title = buttonView.findViewById(R.id.tv_title);
            holder.ll_coupon = buttonView.findViewById(R.id.ll_coupon);
            buttonView.setTag(holder);
        } else {
            holder = (ViewHolder) buttonView.getTag();

        }
        VipOrderBean model = dataList.get(position);
        holder.tv_name.setText("");
        holder.tv_stu.setText(model.getOrdersubstatusname());
        holder.txt_code.setText(context.getString(R.string.order_no) + model.getOrdersn());
        holder.title_child.setText(model.getGoodsname());
        // ordertime is parsed as a number and used as milliseconds since the epoch, then formatted
        // in the device's default locale and time zone. A blank or non-numeric value makes
        // parseDouble throw.
        holder.tv_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date((long) (1.0 * Double.parseDouble(model.getOrdertime())))));
        // Without a commission the coupon block is made INVISIBLE, not GONE, so the row keeps its
        // height. A recycled row needs this branch to hide a block that an earlier item showed.
        if (!TextUtils.isEmpty(model.getCommission())) {
            holder.tv_one.setText(df.format(Float.valueOf(model.getCommission())));
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_title.setText(buttonView.getContext().getString(R.string.prob_get));
        } else {
            holder.ll_coupon.setVisibility(View.INVISIBLE);
        }
        // The total is cleared when empty so a recycled row does not keep the previous item's
        // amount.
        if (!TextUtils.isEmpty(model.getCommissiontotalcost())) {
            holder.tv_two.setText(df.format(Float.valueOf(model.getCommissiontotalcost())));
        } else {
            holder.tv_two.setText("");
        }
        // tv_three stays visible only while the order screen's static CURRENT_ORDER_TYPE is 1 or
        // less.
        if (MyOrderActivity.CURRENT_ORDER_TYPE > 1) {
            holder.tv_three.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_three.setVisibility(View.VISIBLE);
        }
        // Thumbnails that start with http load as they are. Any other value is prefixed with the
        // image host and shows the no_banner placeholder while loading.
        if (model.getGoodsthumb() != null && model.getGoodsthumb().startsWith("http")) {
            GlideApp.with(context).load(model.getGoodsthumb()).dontAnimate().into(holder.shop_image);
        } else {
            GlideApp.with(context).load("https://img.example" + model.getGoodsthumb()).placeholder(R.drawable.no_banner).dontAnimate().into(holder.shop_image);
        }
        // Listeners are set again on every bind because rows are recycled. Each listener captures
        // the current model, so a reused row copies its own order number.
        holder.txt_copy1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(model.getOrdersn());
                T.showShort(context, "订单号已复制");

            }
        });
        buttonView.setOnClickListener(v -> {
            getVipDetail(dataList.get(position).getGoodsid());
        });

        return buttonView;
    }
    /**
     * Dismisses the dialog on both success and error. A non-zero code shows a not-found toast.
     * Otherwise the first item in the returned list is put in a Bundle under "goods", and that
     * Bundle goes into the Intent under the same key.
     */
    private void getVipDetail(String goodsId) {
        loadingDialog.show();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsDetail(token, goodsId),
                new DefaultObserver<GetVipGoodsDetailResponse>() {
                    @Override
                    public void onNext(@NonNull GetVipGoodsDetailResponse getVipGoodsDetailResponse) {
                        loadingDialog.dismiss();
                        if (getVipGoodsDetailResponse.code != 0) {
                            T.showShort(context, "暂未查到该商品，或已下架");
                            return;
                        }
                        VIPBean vipBean = getVipGoodsDetailResponse.data.list.get(0);
                        Intent intent = new Intent(context, VipDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", vipBean);
                        intent.putExtra("goods", bundle);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull @Nullable Throwable e) {
                        // Errors only close the dialog, and no message is shown.
                        loadingDialog.dismiss();
                    }
                });
    }
    static class ViewHolder {

        TextView tv_name;
        TextView tv_stu;
        TextView title_child;
        TextView tv_date;
        TextView tv_one;
        TextView tv_two;
        TextView txt_code;
        TextView tv_three;
        TextView txt_copy1;
        ImageView shop_image;
        TextView tv_title;
        LinearLayout ll_coupon;
    }

}
