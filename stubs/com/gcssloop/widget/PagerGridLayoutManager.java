/*
 * Stand-in for pager-layoutmanager (com.gcssloop.widget, not served): a RecyclerView layout that
 * puts items into pages of rows x columns, filled row by row, and lays the pages side by side
 * (HORIZONTAL) or one under another (VERTICAL). Each cell is an equal share of the page; when the
 * RecyclerView's height is not fixed, a horizontal pager is as tall as rows of its first item.
 * The PageListener hears the page count when it changes and the page index when the current page
 * changes (while scrolling when setChangeSelectInScrolling(true), else once scrolling stops).
 */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Apart from the Android overrides, only the constructor, setPageListener and
 * setChangeSelectInScrolling are public in this stub, while the library's PagerGridLayoutManager
 * also has page-turning calls such as prePage, nextPage, scrollToPage and smoothScrollToPage.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    private final int onePageSize;
    /** How far the pages are scrolled along the paging direction, in pixels. */
    private int offset;
    private int pageCount = -1;
    private int currentPage;
    private boolean changeSelectInScrolling = true;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return isHorizontal() ? pageWidth() : pageHeight();
    }

    private int totalPages() {
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int maxOffset() {
        return Math.max(0, (totalPages() - 1) * pageLength());
    }

    /** The page nearest to the current scroll position. */
    int nearestPage() {
        int length = pageLength();
        return length <= 0 ? 0 : Math.round((float) offset / length);
    }

    /** Scroll distance from the current position to the start of the page holding position. */
    int distanceToPageOf(int position) {
        return position / onePageSize * pageLength() - offset;
    }

    /**
     * The first item of the page after the one the scroll started from (velocity > 0), or of the
     * page it is moving back to.
     */
    int targetPositionForFling(int velocity) {
        int length = pageLength();
        if (length <= 0 || getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = offset / length + (velocity > 0 ? 1 : 0);
        page = Math.max(0, Math.min(page, totalPages() - 1));
        return page * onePageSize;
    }

    /** An attached item on the nearest page, or null. */
    View findViewOnNearestPage() {
        int page = nearestPage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) / onePageSize == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (isHorizontal() && heightMode != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View child = recycler.getViewForPosition(0);
            int cellWidth = (View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / columns;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int height = (child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin) * rows
                    + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
            if (heightMode == View.MeasureSpec.AT_MOST) {
                height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
            }
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
        } else {
            offset = Math.min(offset, maxOffset());
            fill(recycler);
        }
        updatePageCount(totalPages());
        updatePage(nearestPage());
    }

    /** Lays out every item whose cell is at least partly inside the RecyclerView. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        Rect insets = new Rect();
        for (int position = 0; position < getItemCount(); position++) {
            int page = position / onePageSize;
            int index = position % onePageSize;
            int left = getPaddingLeft() + index % columns * cellWidth;
            int top = getPaddingTop() + index / columns * cellHeight;
            if (isHorizontal()) {
                left += page * pageWidth() - offset;
            } else {
                top += page * pageHeight() - offset;
            }
            if (left >= getWidth() || left + cellWidth <= 0 || top >= getHeight() || top + cellHeight <= 0) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int height = cellHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
        // Items scrolled out of view are still in the scrap list.
        for (RecyclerView.ViewHolder scrap : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(scrap.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int newOffset = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = newOffset - offset;
        offset = newOffset;
        fill(recycler);
        if (changeSelectInScrolling) {
            updatePage(nearestPage());
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage(nearestPage());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        offset = Math.min(position / onePageSize * pageLength(), maxOffset());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = Integer.signum(distanceToPageOf(targetPosition));
        return isHorizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return isHorizontal() ? offset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return isHorizontal() ? totalPages() * pageWidth() : pageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return isHorizontal() ? 0 : offset;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return pageHeight();
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return isHorizontal() ? pageHeight() : totalPages() * pageHeight();
    }

    private void updatePageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void updatePage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
