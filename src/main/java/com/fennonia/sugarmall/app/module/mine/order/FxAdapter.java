/*
 * Fills each row of an order list from an FxBean: the order number, status, title, date, profit,
 * price, a rate shown as a percentage and a product image. The rate view's visibility depends on
 * the static MyOrderActivity.CURRENT_ORDER_TYPE, which is read on every bind, so a change to it
 * shows only when rows are bound again.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.LoadingDialog;
import com.fennonia.sugarmall.model.bean.FxBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FxAdapter extends CommonAdapter<FxBean> {


    private List<FxBean> dataList = new ArrayList<>();
    final LoadingDialog loadingDialog;

    private Context context;

    /**
     * The pattern always gives two decimals; for example, 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public FxAdapter(Context context, int layoutId, List<FxBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        loadingDialog = LoadingDialog.createDialog(context);
        loadingDialog.setMessage("查询中...");
        //点击空白处是否可消失
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    protected void convert(ViewHolder holder, FxBean order, int position) {


        holder.setText(R.id.tv_name, "订单号:" + order.order_num);
        holder.setText(R.id.tv_stu, order.status_zh);
        // The separate order-number view is hidden because tv_name already shows the number.
        holder.getView(R.id.order_num).setVisibility(View.GONE);
        holder.setText(R.id.title_child, order.title);
        holder.setText(R.id.tv_date, order.add_time);
        // Rows are recycled, so a null profit or price leaves the text from the row's previous
        // order.
        if (order.profit_price != null) {
            holder.setText(R.id.tv_one, order.profit_price);
        }
        if (order.order_price != null) {
            holder.setText(R.id.tv_two, order.order_price);
        }
        if (order.rate != null) {
            if (!TextUtils.isEmpty(order.rate)) {
                // The stored value is divided by ten; for example, "125" becomes 12.5 and shows as
                // "12.50%". Text that is not numeric makes Float.valueOf throw.
                float rate = Float.valueOf(order.rate);
                float v = rate / 10;
                StringBuffer rateB = new StringBuffer();
                holder.setText(R.id.tv_three, rateB.append(df.format(v)).append("%").toString());
            } else {
                holder.setText(R.id.tv_three, "0%");
            }

        } else {
            // A null rate and an empty rate both show "0%".
            holder.setText(R.id.tv_three, "0%");
        }

        // Types above 1 use INVISIBLE rather than GONE, so the layout keeps the rate's space.
        if (MyOrderActivity.CURRENT_ORDER_TYPE > 1) {
            holder.getView(R.id.tv_three).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_three).setVisibility(View.VISIBLE);
        }
        // Absolute http(s) URLs load directly. Any other value is treated as a path on the shop
        // host, and only that branch shows a placeholder.
        if (order.img != null && order.img.startsWith("http")) {
            GlideApp.with(context).load(order.img).dontAnimate().into((ImageView) holder.getView(R.id.shop_image));
        } else {
            GlideApp.with(context).load("https://shop.example" + order.img).placeholder(R.drawable.no_banner).dontAnimate().into((ImageView) holder.getView(R.id.shop_image));
        }
        // The copy control is hidden in every row.
        holder.getView(R.id.txt_copy1).setVisibility(View.GONE);
    }
}
