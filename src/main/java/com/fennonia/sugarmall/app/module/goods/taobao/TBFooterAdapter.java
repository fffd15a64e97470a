/*
 * Each footprint row is filled in convert, and taps on its delete icon go to the listener set
 * through setOnDeleteClickListener. The listener receives the position stored as the icon's tag at
 * bind time. After the listener is called, the del_item overlay is hidden. A tap on the overlay
 * itself hides it without reporting a delete. Price, coupon and commission arrive as strings and
 * are parsed before any arithmetic.
 */
package com.fennonia.sugarmall.app.module.goods.taobao;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds one Taobao footprint row: picture, title behind the Taobao (or Tmall) label, price after
 * coupon and rebate; its delete overlay (del_item, shown by a long press) reports the row's
 * position and hides again.
 */
public class TBFooterAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public TBFooterAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean child, int position) {
        ImageView image = holder.getView(R.id.image);
        GlideApp.with(mContext).load(child.getPict_url()).error(R.drawable.no_banner).dontAnimate().into(image);
        SpannableString title = new SpannableString("    " + child.getTitle());
        // A user_type of "1" picks the Tmall label; any other value, including null, picks the
        // Taobao one, since "1".equals never throws on null.
        Drawable label = mContext.getResources().getDrawable("1".equals(child.getUser_type()) ? R.mipmap.label_tm : R.mipmap.label_tb);
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());
        // Only the first of the four leading spaces becomes the label; the rest keep a gap before
        // the title.
        title.setSpan(new VerticalImageSpan(label), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(title);
        // Example: "39.90" minus "5" gives 34.90; String.format uses the default locale for the
        // decimal mark.
        holder.setText(R.id.tx2, String.format("%.2f", StringUtils.doStringToDouble(child.getZk_final_price())
                - StringUtils.doStringToDouble(child.getCoupon_amount())));
        holder.setText(R.id.tx4, "约返¥" + String.format("%.2f", StringUtils.doStringToDouble(child.getCommission())));
        // The tag is rewritten on each bind, so a recycled row reports its current position.
        holder.getView(R.id.iv_delect).setTag(position);
        View delItem = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                // The overlay is hidden only when a listener took the delete; with no listener set
                // it stays open.
                delItem.setVisibility(View.GONE);
            }
        });
        // A tap on the overlay itself closes it without reporting a delete.
        delItem.setOnClickListener(v -> delItem.setVisibility(View.GONE));
    }

    /**
     * The latest listener replaces any earlier one; passing null stops reporting deletes.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }
}
