/*
 * Binds balance change records to item_balance_record rows, keeping the caller's list by
 * reference. Each row compares its day with the row above it to decide whether to show a date
 * header. The list must therefore be ordered with same-day records next to each other.
 */
package com.fennonia.sugarmall.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.BalanceRecordBean;

import java.util.ArrayList;

/**
 * Balance change records on item_balance_record: a date header per group of same-day rows, the
 * change type, the signed amount and the balance after the change.
 */
public class BalanceChangeRecordAdapter extends RecyclerView.Adapter<BalanceChangeRecordAdapter.MyHolder> {
    /**
     * Never copied or changed here, so the caller must notify the adapter after it edits this
     * list.
     */
    private final ArrayList<BalanceRecordBean> records;

    public BalanceChangeRecordAdapter(ArrayList<BalanceRecordBean> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        BalanceRecordBean record = records.get(position);
        // The text before the first space ("yyyy-MM-dd") is the date header of the row.
        String day = record.getCreateTime().split(" ")[0];
        // Only the day text before the first space is compared. Two rows whose create times begin
        // with the same day show the header on the first row only. Position 0 always shows it.
        boolean sameDayAsPrevious = position > 0 && records.get(position - 1).getCreateTime().split(" ")[0].equals(day);
        // Both branches set the visibility because holders are recycled. GONE also removes the
        // header's space, which INVISIBLE would keep.
        holder.itemBalanceRecordTime.setVisibility(sameDayAsPrevious ? View.GONE : View.VISIBLE);
        holder.itemBalanceRecordTime.setText(day);
        holder.itemBalanceRecordTitle.setText(record.getBalanceType());
        holder.itemBalanceRecordRefusalReason.setText(record.getRemark());
        holder.itemBalanceRecordTimeDetail.setText(record.getCreateTime());
        holder.itemBalanceRecordBalance.setText("余额:" + record.getBalance());
        String amount = record.getAmount();
        // The amount is parsed only to choose its sign and colour. For example, "-12.5" stays as
        // it is in red, and "8" becomes "+8" in dark grey. "0" is not below zero, so it shows
        // "+0".
        if (Float.parseFloat(amount) < 0.0f) {
            // Every branch sets a colour, so a recycled holder never keeps the colour of an
            // earlier row.
            holder.itemBalanceRecordAmount.setTextColor(Color.parseColor("#F8595A"));
        } else {
            amount = "+" + amount;
            holder.itemBalanceRecordAmount.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemBalanceRecordAmount.setText(amount);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RoundTextView itemBalanceRecordTime;
        TextView itemBalanceRecordTitle;
        TextView itemBalanceRecordRefusalReason;
        TextView itemBalanceRecordTimeDetail;
        TextView itemBalanceRecordAmount;
        TextView itemBalanceRecordBalance;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemBalanceRecordTime = itemView.findViewById(R.id.itemBalanceRecordTime);
            itemBalanceRecordTitle = itemView.findViewById(R.id.itemBalanceRecordTitle);
            itemBalanceRecordRefusalReason = itemView.findViewById(R.id.itemBalanceRecordRefusalReason);
            itemBalanceRecordTimeDetail = itemView.findViewById(R.id.itemBalanceRecordTimeDetail);
            itemBalanceRecordAmount = itemView.findViewById(R.id.itemBalanceRecordAmount);
            itemBalanceRecordBalance = itemView.findViewById(R.id.itemBalanceRecordBalance);
        }
    }
}
