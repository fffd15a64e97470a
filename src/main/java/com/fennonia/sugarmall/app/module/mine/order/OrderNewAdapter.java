/*
 * ListView adapter that renders commission orders, one OrderGuestNewBean.OrderBean per row.
 * setData replaces the whole list and redraws. getView reuses rows through a ViewHolder stored in
 * the view tag, then fills in the shop name, status, title, time, commission, amount, commission
 * rate, order number and image. Each row also gets two click handlers: its copy button puts the
 * trade id on the clipboard, and a tap on the row opens PromotionDetailsActivity for that item's
 * num_iid.
 */
package com.fennonia.sugarmall.app.module.mine.order;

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
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.model.bean.OrderGuestNewBean;
import com.fennonia.sugarmall.utils.T;

import java.util.ArrayList;
import java.util.List;

public class OrderNewAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, loading images with Glide, reaching the clipboard and starting the
     * details screen.
     */
    private Context context;


    public OrderNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<OrderGuestNewBean.OrderBean> dataList = new ArrayList<>();


    /**
     * Keeps the caller's list itself rather than a copy. Null becomes an empty list, so getCount
     * never meets null.
     */
    public void setData(List<OrderGuestNewBean.OrderBean> data) {
        if (data == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = data;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and the view lookups run only when there is no recycled row to reuse. After
        // that, the holder is read back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_new, null);
            //名字
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            //状态
            viewHolder.tv_stu = (TextView) convertView.findViewById(R.id.tv_stu);
            //商品标题
            viewHolder.title_child = (TextView) convertView.findViewById(R.id.title_child);
            //时间
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            //佣金
            viewHolder.tv_one = (TextView) convertView.findViewById(R.id.tv_one);
            //成交额
            viewHolder.tv_two = (TextView) convertView.findViewById(R.id.tv_two);
            //订单号
            viewHolder.txt_code = (TextView) convertView.findViewById(R.id.order_num);
            // Button that copies the order number.
            viewHolder.txt_copy1 = (TextView) convertView.findViewById(R.id.txt_copy1);
            //佣金比例
            viewHolder.tv_three = (TextView) convertView.findViewById(R.id.tv_three);
            //icon
            viewHolder.shop_image = (ImageView) convertView.findViewById(R.id.shop_image);

            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // final so the click listeners below can capture this row's item.
        final OrderGuestNewBean.OrderBean model = dataList.get(position);
        viewHolder.tv_name.setText(model.getSeller_shop_title());
        //3订单结算，12订单付款， 13订单失效
        if ("3".equalsIgnoreCase(model.getTk_status())) {
            viewHolder.tv_stu.setText("已结算");
            viewHolder.ll_coupon.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText(convertView.getContext().getString(R.string.already_get));

        } else if ("12".equalsIgnoreCase(model.getTk_status())) {
            viewHolder.tv_stu.setText("已付款");
            viewHolder.ll_coupon.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText(convertView.getContext().getString(R.string.prob_get));

        } else if ("13".equalsIgnoreCase(model.getTk_status())) {
            viewHolder.tv_stu.setText("已失效");
            viewHolder.tv_title.setText("");
            // INVISIBLE rather than GONE keeps the row's space, so failed orders keep the same row
            // layout.
            viewHolder.ll_coupon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_stu.setText("");
            viewHolder.tv_title.setText("");
            viewHolder.ll_coupon.setVisibility(View.VISIBLE);
        }
        // Reached for every status. Statuses other than 3, 12 and 13 show an empty status text and
        // title, and show the coupon row as a new row does.
        viewHolder.txt_code.setText("订单号:" + model.getTrade_id());
        viewHolder.title_child.setText(model.getItem_title());
        viewHolder.tv_date.setText(model.getCreate_time());
        viewHolder.tv_one.setText(model.getCommission());
        viewHolder.tv_two.setText(model.getAlipay_total_price());

        // The rate is shown with a percent sign, so "20.5" becomes "20.5%". A null or empty rate
        // shows "0%".
        if (!TextUtils.isEmpty(model.getCommission_rate())) {
            String str = "%";
            StringBuffer sb = new StringBuffer();
            sb.append(model.getCommission_rate()).append(str);
            viewHolder.tv_three.setText(sb.toString());
        } else {
            viewHolder.tv_three.setText("0%");
        }


        if (model.getGoods_img() != null && model.getGoods_img().startsWith("http")) {

            GlideApp.with(context)
                    .load(model.getGoods_img())
                    .dontAnimate()
                    .into(viewHolder.shop_image);
        } else {
            GlideApp.with(context)
                    .load("https://shop.example" + model.getGoods_img())
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(viewHolder.shop_image);
        }
        // The listeners are set again on every bind so that a recycled row acts on the item it
        // shows now.
        viewHolder.txt_copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(model.getTrade_id());

                T.showShort(context, "订单号已复制");
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the item from dataList at click time, using the position captured when the
                // row was bound.
                bundle.putString("num_iid", dataList.get(position).getNum_iid());
                context.startActivity(new Intent(context, PromotionDetailsActivity.class).putExtras(bundle));
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views so getView looks them up only when the row is inflated.
     */
    static class ViewHolder {
        //商品图片
        ImageView shop_image;
        //名字
        TextView tv_name;
        //状态
        TextView tv_stu;
        //商品标题
        TextView title_child;
        //时间
        TextView tv_date;
        //佣金
        TextView tv_one;
        //成交额
        TextView tv_two;
        //订单号
        TextView txt_code, txt_copy1;
        //佣金比例
        TextView tv_three;

        /**
         * Label set from the status: a string resource for statuses 3 and 12, and empty otherwise.
         */
        TextView tv_title;
        /**
         * Shown for every status except 13.
         */
        LinearLayout ll_coupon;

    }
}
