/*
 * Adds a fixed pixel gap to the right of and below grid and staggered-grid items, dropping the
 * bottom gap on the last row and the right gap on the last column. getItemOffsets gets the span
 * count from getSpanCount and checks isLastRow before isLastColum, so an item in both gets only
 * its right gap. Left and top offsets are always zero. With any other layout manager the span
 * count stays -1, neither check matches, and every item gets both gaps.
 */
package com.fennonia.sugarmall.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, used unchanged for both the right and the bottom offset.
     */
    private int space;

    /**
     * @param space 传入space，表示px
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }


    /**
     * @param parent 通过RecyclerView，知道当前是Grid还是Staggered
     *               根据不同类型计算spancount
     * @return item每行或每列所占个数，其他布局为-1
     */
    private int getSpanCount(RecyclerView parent) {
        // -1 marks an unsupported manager; the callers' own instanceof checks keep it from
        // reaching any modulo.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     *
     * @param parent
     * item所在容器
     * @param itemPosition
     * item的位置
     * @param spanCount
     * 每行或者每列的item个数
     * @param childCount
     * 子元素的个数
     * @return boolean
     */
    private boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Finds the first position of the last row. For example, 10 items with 3 spans gives 9, so
            // only position 9 counts as the last row.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (itemPosition >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //是最后一行
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (itemPosition >= childCount) {
                    return true;
                }
            } else {
                //是最后一行
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param parent
     * item所在容器
     * @param itemPosition
     * item的位置
     * @param spanCount
     * 每行或者每列的item个数
     * @param childCount
     * 子元素的个数
     * @return boolean
     */
    private boolean isLastColum(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The grid branch does not read orientation; every spanCount-th position, e.g. 2, 5
            // and 8 with 3 spans, ends a row.
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //是最后一列
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                //是最后一列
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (itemPosition >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position, and that value is passed on unchanged.
        getItemOffsets(outRect, parent.getChildAdapterPosition(view), view, parent, state);
    }

    @Deprecated
    public void getItemOffsets(Rect outRect, int itemPosition, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // Uses the adapter's full item count, not the number of attached views, so the last row
        // and column are judged against the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, itemPosition, spanCount, childCount))//如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, space, 0);
        } else if (isLastColum(parent, itemPosition, spanCount, childCount))//如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, space);
        }
    }
}
