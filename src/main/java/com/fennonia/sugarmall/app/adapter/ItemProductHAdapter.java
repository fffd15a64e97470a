/*
 * Binds product records to swipeable horizontal product rows: image, title with a leading source
 * icon, rebate and coupon badges, price and shop name. A row click opens the product detail page
 * through ARouter. The canScroll flag is read only when a row is inflated, where false turns off
 * that row's swipe menu, so changing it affects only rows created afterwards. onCreateViewHolder
 * stores the parent Context that binding uses for Glide and icon lookup, and ItemProductHolder
 * looks each view up once.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.RoundImageView;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.utils.T;

import java.util.List;

public class ItemProductHAdapter extends RecyclerView.Adapter<ItemProductHAdapter.ItemProductHolder> {

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder.
     */
    private final List<ProductItemBean> productList;
    /**
     * drawable and spannableString are scratch fields rewritten on every bind; they carry nothing
     * from one row to the next.
     */
    private Drawable drawable;
    private Context context;
    private SpannableString spannableString;
    /**
     * Defaults to true, which leaves swipe enabled.
     */
    private boolean canScroll = true;

    public ItemProductHAdapter(List<ProductItemBean> list) {
        this.productList = list;

    }

    public boolean isCanScroll() {
        return canScroll;
    }

    /**
     * Takes effect at the next onCreateViewHolder; rows already created keep their swipe state
     * even when recycled.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @NonNull
    @Override
    public ItemProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_h, parent, false);
        if (!canScroll) {
            SwipeMenuLayout itemScrollH = view.findViewById(R.id.itemScrollH);
            itemScrollH.setSwipeEnable(false);
        }
        return new ItemProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemProductHolder holder, int position) {
        ProductItemBean item = productList.get(position);
        // A null img clears the view, so a recycled view does not keep the previous image.
        if (item.img != null) {
            GlideApp.with(context).load(item.img).dontAnimate().into(holder.productImg);
        } else {
            GlideApp.with(context).clear(holder.productImg);
            holder.productImg.setImageDrawable(null);
        }
        String source = item.source;
        // The two leading spaces reserve room for the icon. The span covers index 0 and index 1
        // stays as a gap, so the title Tea shows as icon, space, Tea.
        spannableString = new SpannableString("  " + item.title);
        // drawable is reset for each row, so an unmatched source shows no icon.
        // A null source throws on equals.
        drawable = null;
        if (source.equals("taobao")) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_small_tb);
        } else if (source.equals("jd")) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_small_jd);
        } else if (source.equals("pdd")) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_small_pdd);
        } else if (source.equals("vip")) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_small_vip);
        } else if (source.equals("tianmao")) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_sugar);
        }
        if (drawable != null) {
            // Bounds must be set before the span can draw the drawable; using the minimum width
            // and height keeps the icon's own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either of
            // its edges.
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.productTitle.setText(spannableString);
        // As with the coupon below, only the exact string "0" hides the badge. A rebate of 2.5
        // shows 返 ¥2.5, and a null rebate throws on equals.
        if (!item.rebate.equals("0")) {
            holder.rebate.setVisibility(View.VISIBLE);
            holder.rebate.setText("返 ¥" + item.rebate);
        } else {
            holder.rebate.setVisibility(View.GONE);
        }
        if (!item.couponAmount.equals("0")) {
            holder.coupon.setVisibility(View.VISIBLE);
            holder.coupon.setText("券 ¥" + item.couponAmount);
        } else {
            holder.coupon.setVisibility(View.GONE);
        }
        holder.price.setText(item.payPrice);
        holder.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(context, "dsadsadsa");
            }
        });
        holder.shopTitle.setText(item.shopName);
        // A click anywhere on the row opens the detail page with itemId and source. The listener
        // is replaced on each bind, so it always targets this row's item.
        holder.itemProductBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/ProductDetailActivity")
                        .withString("productItemId", item.itemId)
                        .withString("productSource", item.source)
                        .navigation();
            }
        });
    }


    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Holds the row's views, looked up once per inflation.
     */
    public static class ItemProductHolder extends RecyclerView.ViewHolder {
        public RoundTextView rebate;
        public RoundTextView coupon;
        public TextView price;
        public TextView shopTitle;
        public TextView productTitle;
        public RoundImageView productImg;
        public RoundRelativeLayout itemProductBox;

        public ItemProductHolder(@NonNull View itemView) {
            super(itemView);
            itemProductBox = (RoundRelativeLayout) itemView.findViewById(R.id.itemProductBox);
            productImg=(RoundImageView)itemView.findViewById(R.id.itemProductHImg);
            productTitle=(TextView)itemView.findViewById(R.id.itemProductHProductTitle);
            rebate=(RoundTextView)itemView.findViewById(R.id.itemProductHRebate);
            coupon=(RoundTextView)itemView.findViewById(R.id.itemProductHCoupon);
            price=(TextView)itemView.findViewById(R.id.itemProductHPrice);
            shopTitle=(TextView)itemView.findViewById(R.id.itemProductHShopTitle);

        }
    }
}
