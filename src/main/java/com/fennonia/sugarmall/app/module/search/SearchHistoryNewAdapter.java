/*
 * Lists the search history words as plain text rows. The words are read from the stored JSON array
 * whenever the adapter is built or notifyDataSetChanged is called, so a caller that rewrites the
 * stored history refreshes the list just by notifying.
 */
package com.fennonia.sugarmall.app.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history words, read from SP "HISTORICAL_RECORDS" (a JSON array) on creation and on
 * every notifyDataSetChanged; one tv1 text per word.
 */
public class SearchHistoryNewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> keywords = new ArrayList<>();

    public SearchHistoryNewAdapter(Context context) {
        this.context = context;
        loadKeywords();
    }

    private void loadKeywords() {
        keywords.clear();
        // A null parse result leaves the list empty instead of failing.
        List<String> stored = JSON.parseArray(SPUtils.get("HISTORICAL_RECORDS", ""), String.class);
        if (stored != null) {
            keywords.addAll(stored);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The words are reloaded before the base notify so that the views it rebuilds see the new
        // words.
        loadKeywords();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public String getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so tv1's root must be a TextView for this cast to
        // hold.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.tv1, parent, false);
        view.setText(keywords.get(position));
        return view;
    }
}
