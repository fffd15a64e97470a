/*
 * Binds HomeRebateModuleBean entries to inflated icon_with_text_item cells, setting each cell's
 * icon resource and title. A tap shows a short toast built from the tapped entry's title, which is
 * looked up again at click time.
 */
package com.fennonia.sugarmall.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.bean.HomeRebateModuleBean;

import java.util.List;

public class IconWithTextItemAdapter extends RecyclerView.Adapter<IconWithTextItemAdapter.MyViewHolder> {

    private List<HomeRebateModuleBean> IconWithTextList;

    /**
     * Caches the cell's root view, icon and title, so binding avoids repeated findViewById
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View iconTextView;
        public ImageView iconImg;
        public TextView iconTitle;

        public MyViewHolder(View view) {
            super(view);
            iconTextView = view;
            iconImg = view.findViewById(R.id.icon_image);
            iconTitle = view.findViewById(R.id.icon_title);
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen on the next bind.
     */
    public IconWithTextItemAdapter(List<HomeRebateModuleBean> iconWithTwxtList) {
        IconWithTextList = iconWithTwxtList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.icon_with_text_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,final int position) {
        HomeRebateModuleBean iconWithText = IconWithTextList.get(position);
        // getIcon() is passed as a drawable resource id, so it must name an existing resource.
        holder.iconImg.setImageResource(iconWithText.getIcon());
        holder.iconTitle.setText(iconWithText.getTitle());

        // 手动绑定点击监听器
        holder.iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using the bound parameter, so a
                // row that moved since binding still looks up its current entry.
                int position = holder.getBindingAdapterPosition();
                HomeRebateModuleBean iconWithText = IconWithTextList.get(position);
                Toast.makeText(view.getContext(), "hor：你点击了" + iconWithText.getTitle(),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
