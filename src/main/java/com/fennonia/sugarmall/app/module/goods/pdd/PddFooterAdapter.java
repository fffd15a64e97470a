/*
 * Fills each list row with a goods item's thumbnail, name, price after coupon and rebate text, and
 * reports taps on the row's delete icon through an optional OnDeleteClickLister. CommonAdapter
 * calls convert for each bound position; the position is stored as the icon's tag so the shared
 * click logic can report which item was tapped. The listener set through setOnDeleteClickListener
 * is read at click time, so it may be set before or after rows are bound.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PddFooterAdapter extends CommonAdapter<PDDBean> {
    private OnDeleteClickLister mDeleteClickListener;
    SpannableString spannableString;
    /**
     * Locale.US symbols keep a dot as the decimal separator, which the price calculation relies on
     * when it parses formatted text back with Double.parseDouble.
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    Drawable drawable;

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int i);
    }

    public PddFooterAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PDDBean bean, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        GlideApp.with(this.mContext).load(bean.goods_thumbnail_url).error(R.drawable.no_banner).dontAnimate().into(image);
        // The four leading spaces leave room for the label icon, which the span below draws over
        // the first character.
        this.spannableString = new SpannableString("    " + bean.goods_name);
        this.drawable = this.mContext.getResources().getDrawable(R.mipmap.label_pdd);
        this.drawable.setBounds(0, 0, this.drawable.getMinimumWidth(), this.drawable.getMinimumHeight());
        this.spannableString.setSpan(new VerticalImageSpan(this.drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(this.spannableString);
        ((TextView) holder.getView(R.id.title_child)).setText(bean.goods_name);
        TextView tx2 = (TextView) holder.getView(R.id.tx2);
        // Each amount is rounded to two decimals as text and parsed back before subtracting, so
        // the difference is taken between already-rounded values; if the two quotients are 12.5
        // and 3, this gives 12.50 - 3.00 = 9.5, shown as 9.50.
        tx2.setText(this.df.format(Double.parseDouble(this.df.format(bean.min_group_price / 100)) - Double.parseDouble(this.df.format(bean.coupon_discount / 100))));
        // Divides by 100.0f, so the quotient keeps its fraction: a commission of 250 gives 2.5 and
        // the text 约返¥2.50.
        holder.setText(R.id.tx4, "约返¥" + this.df.format(bean.commission / 100.0f));
        // The tag is refreshed on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.getView(R.id.iv_delect).setTag(position);
        final View del_item = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PddFooterAdapter.this.mDeleteClickListener != null) {
                    PddFooterAdapter.this.mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    // The overlay is hidden only when a listener is set; with
                    // none, tapping the icon does nothing.
                    del_item.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the overlay itself only hides it and reports nothing to the listener.
        del_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del_item.setVisibility(View.GONE);
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }
}
