/*
 * Binds each TodayHighlightsBean2 row to a two-column GridView whose cells come from
 * TodayHighlightsChildAdapter2 over the bean's list. Tapping a cell opens PromotionDetailsActivity
 * for the HaoDanBean at that position, passing its itemid and the bean itself.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.TodayHighlightsBean2;

import java.util.List;

public class TodayHighlightsAdapter extends BaseQuickAdapter<TodayHighlightsBean2, BaseViewHolder>{

    public TodayHighlightsAdapter( @LayoutRes   int layoutResId, @Nullable List<TodayHighlightsBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayHighlightsBean2 item) {
        GridView gridView = helper.getView(R.id.listView1);
        // A new child adapter is built on every bind, so a recycled row shows the current item's
        // list and not the previous one's.
        gridView.setAdapter(new TodayHighlightsChildAdapter2(mContext,R.layout.today_highlights_child_item2,item.getList()
        ));

        gridView.setNumColumns(2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list handed to the child adapter, so the tapped cell
                // and the bean match; a null entry opens nothing.
                HaoDanBean b = item.getList().get(position);
                if (b != null) {
                    Bundle bundle=new Bundle();
                    // The detail screen receives the id under "num_iid" and the whole bean under
                    // "bean", which needs HaoDanBean to be Serializable.
                    bundle.putString("num_iid", b.itemid);
                    bundle.putSerializable("bean",b);
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
