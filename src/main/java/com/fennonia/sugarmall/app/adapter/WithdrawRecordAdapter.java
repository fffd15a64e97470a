/*
 * Lists withdrawal records as item_balance_record rows, grouped under date headers.
 * onBindViewHolder splits each createTime at spaces and takes the first part as the date. It shows
 * the header only on the first row or when that date differs from the previous row's, so rows with
 * the same date group together only when they are adjacent. The amount is shown with a sign and a
 * text color chosen by its value.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.WithdrawRecordBean;

import java.util.ArrayList;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.MyHolder> {
    private ArrayList<WithdrawRecordBean> withdrawRecords = new ArrayList<>();
    private Context context;

    public WithdrawRecordAdapter(ArrayList<WithdrawRecordBean> withdrawRecords) {
        this.withdrawRecords = withdrawRecords;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_record, parent, false);
        TextView viewById = inflate.findViewById(R.id.itemBalanceRecordBalance);
        // This list never shows the balance field of the shared row layout. Hiding it at creation
        // covers every later bind of this holder.
        viewById.setVisibility(View.GONE);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        WithdrawRecordBean withdrawRecordBean = withdrawRecords.get(position);
        // A createTime with no space yields the whole string as split[0], and that string then
        // serves as the date key.
        String[] split = withdrawRecordBean.getCreateTime().split(" ");
        //判断日期
        if (position > 0) {
            WithdrawRecordBean prevUserMessageBean = withdrawRecords.get(position - 1);
            String[] splitPrev = prevUserMessageBean.getCreateTime().split(" ");
            // Example: a previous row "A 1" and this row "A 2" share the date "A", so this row's
            // header is hidden; a row "B 2" would show it.
            if (splitPrev[0].equals(split[0])) {
                holder.itemBalanceRecordTime.setVisibility(View.GONE);
            } else {
                holder.itemBalanceRecordTime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemBalanceRecordTime.setVisibility(View.VISIBLE);
        }
        holder.itemBalanceRecordTime.setText(split[0]);
        holder.itemBalanceRecordTitle.setText(withdrawRecordBean.getBalanceType());
        holder.itemBalanceRecordRefusalReason.setText(withdrawRecordBean.getRemark());
        holder.itemBalanceRecordTimeDetail.setText(withdrawRecordBean.getCreateTime());
        String amount = withdrawRecordBean.getAmount();
        // The amount must parse as a float, or binding throws. "-3" keeps its own sign and gets
        // the negative color. "12.5" becomes "+12.5", and "0" becomes "+0".
        if (Float.parseFloat(amount) < 0.0f) {
            holder.itemBalanceRecordAmount.setTextColor(Color.parseColor("#F8595A"));
        } else {
            amount = "+" + amount;
            holder.itemBalanceRecordAmount.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemBalanceRecordAmount.setText(amount);
    }

    @Override
    public int getItemCount() {
        return withdrawRecords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused at the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public RoundTextView itemBalanceRecordTime;
        public TextView itemBalanceRecordTitle;
        public TextView itemBalanceRecordRefusalReason;
        public TextView itemBalanceRecordTimeDetail;
        public TextView itemBalanceRecordAmount;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemBalanceRecordTime = (RoundTextView) itemView.findViewById(R.id.itemBalanceRecordTime);
            itemBalanceRecordTitle = (TextView) itemView.findViewById(R.id.itemBalanceRecordTitle);
            itemBalanceRecordRefusalReason = (TextView) itemView.findViewById(R.id.itemBalanceRecordRefusalReason);
            itemBalanceRecordTimeDetail = (TextView) itemView.findViewById(R.id.itemBalanceRecordTimeDetail);
            itemBalanceRecordAmount = (TextView) itemView.findViewById(R.id.itemBalanceRecordAmount);
        }
    }
}
