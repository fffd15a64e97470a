/*
 * Binds each VIPBean to a smaller card than the collection adapter: thumbnail, VIP-badged title,
 * VIP price and estimated return, with its own delete-listener interface. Each row also has a
 * del_item layout that is hidden by a delete tap when a listener exists, or by a tap on the layout
 * itself.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class VipFooterAdapter extends CommonAdapter<VIPBean> {

    private DecimalFormat df = new DecimalFormat("0.00");
    Drawable drawable;
    SpannableString spannableString;

    private OnDeleteClickLister mDeleteClickListener;

    public VipFooterAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean bean, final int position) {

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideApp.with(mContext).load(bean.getGoodsThumbUrl())
                .error(R.drawable.no_banner).dontAnimate().into(imageView);
        //标题开头的空格位置替换为VIP标签图标
        spannableString = new SpannableString("    " + bean.getGoodsName());
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        // As in the collection adapter, only index 0 becomes the badge and the remaining three
        // spaces pad the title.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(spannableString);
        //vip价
        TextView tx2 = (TextView) holder.getView(R.id.tx2);
        tx2.setText(bean.getVipPrice());
        // A null commission is shown as 0, giving 约返¥0.
        holder.setText(R.id.tx4, "约返¥" + (bean.getCommission() == null ? "0" : bean.getCommission()));
        holder.getView(R.id.iv_delect).setTag(position);
        View delectLayout = holder.getView(R.id.del_item);
        // The listener receives the position stored in the tag above, and del_item is hidden only
        // in that case; with no listener set the tap does nothing.
        holder.getView(R.id.iv_delect).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (int)v.getTag());
                delectLayout.setVisibility(View.GONE);
            }
        });
        // Tapping del_item itself hides it without notifying any listener.
        delectLayout.setOnClickListener(v -> {
            delectLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Replaces any earlier listener; passing null makes delete taps do nothing.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister{
        void onDeleteClick(View v, int i);
    }
}
