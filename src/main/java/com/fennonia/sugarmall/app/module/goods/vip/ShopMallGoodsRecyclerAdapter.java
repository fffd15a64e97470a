package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Grid adapter of the member page's mall goods: picture, name and price.
 */
public class ShopMallGoodsRecyclerAdapter extends CommonAdapter<ShopMallGoodsBean> {

    public ShopMallGoodsRecyclerAdapter(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopMallGoodsBean goods, int position) {
        ImageView image = holder.getView(R.id.image);
        GlideApp.with(mContext).load(goods.img).error(R.drawable.no_banner).dontAnimate().into(image);
        holder.setText(R.id.title_child, goods.goods_name);
        holder.setText(R.id.tx2, "¥" + goods.price);
    }
}
