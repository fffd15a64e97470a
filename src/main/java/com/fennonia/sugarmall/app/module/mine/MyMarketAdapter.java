/*
 * Renders each team member row for the market list. It keeps its own reference to the activity's
 * list so that getCount follows later clear and addAll calls. convert loads the avatar and level
 * icons through Glide with memory caching skipped, substitutes an empty string for a null URL, and
 * shows amounts prefixed with ¥, counts and the registration time.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.Context;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.TeamListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyMarketAdapter extends CommonAdapter<TeamListBean.Teamlist> {

    List<TeamListBean.Teamlist> list;

    public MyMarketAdapter(Context context, int layoutId, List<TeamListBean.Teamlist> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    @Override
    public int getCount() {
        // The count is read from the shared list each time, so it changes once the activity edits
        // that list.
        return list.size();
    }

    @Override
    protected void convert(ViewHolder viewHolder, TeamListBean.Teamlist item, int position) {
        ImageView image_icon=(ImageView)viewHolder.getView(R.id.image_icon);
        // Only the avatar has an error placeholder; a failed level icon load leaves that image
        // empty.
        GlideApp.with(mContext).load(item.avatar==null?"":item.avatar).dontAnimate().error(R.mipmap.ic_launcher).skipMemoryCache(true).into(image_icon);
        viewHolder.setText(R.id.title_tv, item.name );

        ImageView iv_level=(ImageView)viewHolder.getView(R.id.iv_level);
        GlideApp.with(mContext).load(item.group_icon ==null? "": item.group_icon).dontAnimate().skipMemoryCache(true).into(iv_level);

        viewHolder.setText(R.id.tv_last, "¥" + item.amount_last_finish);
        viewHolder.setText(R.id.tv_now, "¥" + item.amount_current);
        viewHolder.setText(R.id.tv_today, "¥" + item.amount_today);
        viewHolder.setText(R.id.yaoqingren_tv, item.referrer_num);
        viewHolder.setText(R.id.yaoqingren_ont_tv, item.order_num);
        viewHolder.setText(R.id.jishu_tv, item.register_time);
    }

}
