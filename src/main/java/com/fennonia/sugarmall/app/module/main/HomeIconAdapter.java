/*
 * Fills each row of the given layout with one SetBean.Item: it loads item.icon into the
 * service_icon image through GlideApp with no animation, and puts item.name into the service_name
 * text.
 */
package com.fennonia.sugarmall.app.module.main;

import android.content.Context;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {
    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean.Item item, int position) {
        // The layout id passed to the constructor must contain both service_icon and service_name,
        // because every row looks up both.
        ImageView icon = holder.getView(R.id.service_icon);
        GlideApp.with(mContext)
                .load(item.icon)
                .dontAnimate()
                .into(icon);
        holder.setText(R.id.service_name, item.name);
    }
}
