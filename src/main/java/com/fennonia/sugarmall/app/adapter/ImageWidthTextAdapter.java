/*
 * Binds RecommendProductBean groups, putting each into a two-column GridView backed by a fresh
 * ProductItemAdapter over the group's product list. Tapping a grid cell opens
 * ProductDetailActivity with an explicit Intent. The Intent carries the product id, the source and
 * the serialized bean as extras.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.pages.ProductDetailActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.RecommendProductBean;

import java.util.List;

public class ImageWidthTextAdapter extends BaseQuickAdapter<RecommendProductBean, BaseViewHolder> {
    public ImageWidthTextAdapter(int layoutResId, @Nullable List<RecommendProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendProductBean item) {
        GridView gridview = holder.getView(R.id.listView1);
        // A new inner adapter is created on every bind, so a recycled holder never keeps the
        // previous group's products.
        ProductItemAdapter adapter = new ProductItemAdapter(mContext, R.layout.today_highlights_child_item2, item.getList());
        gridview.setAdapter(adapter);
        gridview.setNumColumns(2); // 设置每行列数
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) return;
                // 跳转至商品详情
                ProductItemBean bean = item.getList().get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The id is stored under both num_iid and itemId, and the bean itself travels
                    // as a Serializable extra alongside the source.
                    bundle.putString("num_iid", bean.itemId);
                    bundle.putString("itemId", bean.itemId);
                    bundle.putString("source", bean.source);
                    bundle.putSerializable("bean", bean);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its place in the list.
        return position;
    }
}
