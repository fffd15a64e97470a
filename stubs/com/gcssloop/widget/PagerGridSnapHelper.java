/*
 * Stand-in for pager-layoutmanager (com.gcssloop.widget, not served): makes a RecyclerView laid
 * out by PagerGridLayoutManager stop on whole pages; a fling moves one page in its direction.
 */
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Delegates each snap step to PagerGridLayoutManager, using the x or y slot and velocity its
 * isHorizontal picks; any other layout manager gets zero distance, no snap view and NO_POSITION.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] distance = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            int toPage = manager.distanceToPageOf(manager.getPosition(targetView));
            distance[manager.isHorizontal() ? 0 : 1] = toPage;
        }
        return distance;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findViewOnNearestPage();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            return manager.targetPositionForFling(manager.isHorizontal() ? velocityX : velocityY);
        }
        return RecyclerView.NO_POSITION;
    }
}
