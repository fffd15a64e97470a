/*
 * Fills grid cells for category items with each item's name, and loads its icon with Glide from a
 * fixed host followed by the item's icon path.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.content.Context;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DouKindAdapter extends CommonAdapter<ShopTabsChildBean> {
    public DouKindAdapter(Context context, int layoutId, List<ShopTabsChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShopTabsChildBean item, int position) {
        viewHolder.setText(R.id.txt_name, item.getName());
        // The icon path is appended directly to the host, so a null icon becomes the text "null"
        // in the URL.
        GlideApp.with(mContext)
                .load("https://images.example"+item.getIcon())
                .into((ImageView)viewHolder.getView(R.id.img_icon));

    }
}
