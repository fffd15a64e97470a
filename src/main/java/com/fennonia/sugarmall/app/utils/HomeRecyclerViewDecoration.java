/*
 * Adds side gaps to a grid: the item at adapter position 0 gets no offset, and the rest alternate
 * 10 dp outer and 4 dp inner margins by position.
 */
package com.fennonia.sugarmall.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.utils.UIUtils;

public class HomeRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;

    public HomeRecyclerViewDecoration(int spanCount) {
        this.mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(position==0) return;
        // With spanCount 2, position 1 (1 % 2 = 1) gets left 10 dp, right 4 dp, and position 2 (2
        // % 2 = 0) gets left 4 dp, right 10 dp. With larger counts, other remainders get no
        // offset.
        if(position % mSpanCount==1){
            outRect.left = UIUtils.dp2px(parent.getContext(), 10);
            outRect.right = UIUtils.dp2px(parent.getContext(), 4);
        }
        else if(position % mSpanCount==0){
            outRect.left = UIUtils.dp2px(parent.getContext(), 4);
            outRect.right = UIUtils.dp2px(parent.getContext(), 10);
        }
    }
}
