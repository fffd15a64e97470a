/*
 * Fills one mall goods card from a ShopMallGoodsBean: the picture through Glide, falling back to
 * no_banner on error, then the name, the price and the crossed-out old price, each price prefixed
 * with ¥, and the sales count.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One goods card of the member tab's mall: picture, name, price, the old price struck through,
 * and the sales.
 */
public class ShopMallGoodsRecyclerAdapter extends CommonAdapter<ShopMallGoodsBean> {

    public ShopMallGoodsRecyclerAdapter(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopMallGoodsBean bean, int position) {
        GlideApp.with(mContext).load(bean.img).error(R.drawable.no_banner).dontAnimate()
                .into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.title_child, bean.goods_name);
        holder.setText(R.id.tx2, "¥" + bean.price);
        TextView oldPrice = holder.getView(R.id.tx2_2);
        // ORs the strike-through flag into the current paint flags so the other flags survive;
        // repeating it on a recycled view changes nothing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText("¥" + bean.old_price);
        // A null sales_volume shows as 已售0 rather than 已售null.
        holder.setText(R.id.tx5, "已售" + (bean.sales_volume == null ? "0" : bean.sales_volume));
    }
}
