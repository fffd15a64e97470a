/*
 * Binds saved-product rows (CollectProductBean), each showing an image, a title led by a source
 * icon, the rebate, an optional coupon, the price and the shop name. When built with showTag, rows
 * also carry a date header that appears only on the first of consecutive rows sharing a create
 * date. Tapping a row opens the product detail route through ARouter. Tapping the delete button
 * passes the bound position to the onSwipeListener set through setOnDelListener, then closes the
 * swipe menu.
 */
package com.fennonia.sugarmall.app.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.CollectProductBean;

import java.util.ArrayList;
import java.util.List;

public class CollectProductAdapter extends BaseQuickAdapter<CollectProductBean, BaseViewHolder> {
    /**
     * Receives delete taps. It must be set through setOnDelListener before any delete button is
     * pressed, because the click handler calls it without a null check.
     */
    private CollectProductAdapter.onSwipeListener mOnSwipeListener;
    private boolean showTag = false;
    /**
     * Read only when showTag is true, which only the three-argument constructor sets. That
     * constructor also points this field at the adapter's own data list, so position indexes line
     * up with the rows.
     */
    private List<CollectProductBean> productList = new ArrayList<>();
    public CollectProductAdapter(int layoutResId, @Nullable List<CollectProductBean> data) {
        super(layoutResId, data);
    }

    public CollectProductAdapter(int layoutResId, @Nullable List<CollectProductBean> data, boolean showTag) {
        super(layoutResId, data);
        this.showTag = showTag;
        this.productList = data;
    }

    /**
     * Both fields are reassigned on every convert call, so between bindings they hold only the
     * most recently bound row's values.
     */
    private Drawable drawable;
    private SpannableString spannableString;
    @Override
    protected void convert(BaseViewHolder holder, CollectProductBean item) {
        if(item == null){
            return;
        }

        // Captured once at bind time and reused later by the delete handler.
        int position = holder.getBindingAdapterPosition();
        if(showTag){
            // Reset to VISIBLE first because a recycled holder may still be GONE from an earlier
            // row.
            holder.getView(R.id.itemProductTime).setVisibility(View.VISIBLE);
            holder.setText(R.id.itemProductTime, item.getCreateDate());

            // Hides the date when the previous row has the same one. For example, dates A, A, B
            // show the header on rows 0 and 2 and hide it on row 1. Position 0 has no previous
            // row, so it keeps the header. Create dates must be non-null, since equals is called
            // on them.
            if(position > 0 && productList.get(position - 1).getCreateDate().equals(item.getCreateDate())){
                holder.getView(R.id.itemProductTime).setVisibility(View.GONE);
            }
        }
        GlideApp.with(mContext)
                .load(item.getImg())
                .dontAnimate()
                .placeholder(R.drawable.search_loading)
                .into((ImageView) holder.getView(R.id.itemProductHImg));

        String source = item.getSource();
        // The two leading spaces reserve character 0 for the source icon span. An unknown source
        // leaves both spaces as plain text. The source must be non-null because equals is called
        // on it.
        spannableString = new SpannableString("  " + item.getTitle());
        if (source.equals("taobao")){
            //淘宝
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_tb );
        }else if (source.equals("jd")){
            //京东
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_jd);
        }else if (source.equals("pdd")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_pdd);
        }else if (source.equals("vip")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_vip);
        }else if (source.equals("tianmao")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_sugar);
        }else {
            drawable = null;
        }

        if (drawable != null) {
            // Bounds must be set before the span uses the drawable, otherwise it has no size to
            // draw at.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText( R.id.itemProductHProductTitle, spannableString);
        holder.setText(R.id.itemProductHRebate, "返 ¥" + item.getUserFee());

        // The coupon badge shows only when the amount is not equal to a boxed 0. The explicit GONE
        // branch hides a badge left visible by a recycled row.
        if(!item.getCouponAmount().equals(0)){
            holder.setVisible( R.id.itemProductHCoupon, true).setText(R.id.itemProductHCoupon ,"券 ¥" + item.getCouponAmount().toString());
        }else {
            holder.getView(R.id.itemProductHCoupon).setVisibility(View.GONE);
        }

        holder.setText(R.id.itemProductHPrice, item.getPayPrice());
        holder.setText(R.id.itemProductHShopTitle, item.getShopTitle());

        holder.getView(R.id.itemProductBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which ClickUtil.isFastClick() returns true are dropped before
                // navigating.
                if (ClickUtil.isFastClick()) return;
                ARouter.getInstance()
                        .build("/app/ProductDetailActivity")
                        .withString("productItemId", item.getItemId())
                        .withString("productSource", item.getSource())
                        .navigation();
            }
        });

        holder.getView(R.id.itemProductDelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, then closes the swipe menu so the
                // row is not left open.
                mOnSwipeListener.onDel(position);
                SwipeMenuLayout layout = holder.itemView.findViewById(R.id.itemScrollH);
                layout.quickClose();
            }
        });
    }

    public CollectProductAdapter.onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(CollectProductAdapter.onSwipeListener onDelListener) {
        this.mOnSwipeListener = onDelListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
        void onTop(int pos);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows shift.
        return position;
    }

}
