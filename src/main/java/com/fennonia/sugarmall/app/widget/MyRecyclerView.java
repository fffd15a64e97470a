/*
 * Keeps an optional empty view in step with the adapter's item count. setAdapter moves one
 * observer from the old adapter to the new one, and both setAdapter and setEmptyView recompute at
 * once, so the result is right whichever is called first. After that, change, insert and remove
 * events recompute it through updateEmptyView.
 */
package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an empty view: shown while the adapter has no items, hidden otherwise. Several
 * lists may share one empty view (tabs); only a list that is itself visible updates it.
 */
public class MyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Range-changed and moved events keep the item count as it is, so they fall through to the
     * base observer's empty methods.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Nothing here reacts to this list's own visibility changing, so the empty view is next
        // updated on an adapter event or a setter call.
        if (emptyView == null || getAdapter() == null || getVisibility() != VISIBLE) {
            return;
        }
        emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
    }
}
