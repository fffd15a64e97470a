/*
 * Shows per-channel reward rows (RewardBean.ChannelDataList) in a RecyclerView, each with a name,
 * deal estimate, paid count and settle estimate. Rows alternate between grey and white
 * backgrounds. Holders are inflated from income_list_item and cache their four TextViews.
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

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.RewardBean;

import java.util.List;

public class IncomeListAdapter extends RecyclerView.Adapter<IncomeListAdapter.MyHolder> {
    private List<RewardBean.ChannelDataList> list;
    private Context context;
    public IncomeListAdapter(List<RewardBean.ChannelDataList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so inflation uses the
        // RecyclerView's own context.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.income_list_item,parent,false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Even positions get #F7F7F7 and odd ones white, so rows 0, 1 and 2 are grey, white and
        // grey. Both branches set a color because a recycled row would otherwise keep its old one.
        if(position%2==0){
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }else{
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        holder.reward_name.setText(list.get(position).getName());
        holder.dealEstimateReward.setText(list.get(position).getDealEstimateReward());
        // Converted to a String because TextView.setText(int) would treat the number as a string
        // resource id.
        holder.paidCount.setText(String.valueOf(list.get(position).getPaidCount()));
        holder.settleEstimateReward.setText(list.get(position).getSettleEstimateReward());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is the row count.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A non-static inner holder that looks up the four TextViews once, when it is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView reward_name;
        TextView dealEstimateReward;
        TextView paidCount;
        TextView settleEstimateReward;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            reward_name = itemView.findViewById(R.id.reward_name);
            dealEstimateReward = itemView.findViewById(R.id.reward_dealEstimateReward);
            paidCount = itemView.findViewById(R.id.reward_paidCount);
            settleEstimateReward = itemView.findViewById(R.id.reward_settleEstimateReward);

        }
    }
}
