/*
 * Base adapter for the video list whose view holders also receive page-selected callbacks.
 */
package com.fennonia.sugarmall.app.widget.videorecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnPageChangeListener {
}
