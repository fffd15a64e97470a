/*
 * Adds horizontal spacing to grid items by adapter position, mirroring the left and right margins
 * for remainders 0 and 1.
 */
package com.fennonia.sugarmall.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.utils.UIUtils;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;

    public RecyclerViewDecoration(int spanCount) {
        super();
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 2, positions 0, 2 and 4 get 10dp outside and 4dp inside, while positions
        // 1 and 3 get the mirror, giving an 8dp gutter. Other remainders and NO_POSITION (-1) get
        // no offset.
        if (position % mSpanCount == 1) {
            outRect.left = UIUtils.dp2px(parent.getContext(), 4);
            outRect.right = UIUtils.dp2px(parent.getContext(), 10);
        } else if (position % mSpanCount == 0) {
            outRect.left = UIUtils.dp2px(parent.getContext(), 10);
            outRect.right = UIUtils.dp2px(parent.getContext(), 4);
        }
    }
}
