package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.ReadMessageRequest;
import com.fennonia.sugarmall.model.bean.UserMessageBean;
import com.fennonia.sugarmall.utils.RxTools;

import java.util.ArrayList;

/**
 * Message list. A date header appears only where the date label changes, and an unread dot appears
 * on rows not marked "y".
 */
public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.MyHolder> {
    private ArrayList<UserMessageBean> userMessages = new ArrayList<>();
    private ArrayList<MyHolder> myHolderList = new ArrayList<>();
    private Context context;
    private Activity activity;

    public UserMessageAdapter(Activity activity, ArrayList<UserMessageBean> userMessages) {
        this.userMessages = userMessages;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The header shows for row 0 and wherever getCreateTimeView differs from the previous row,
        // so equal labels must sit next to each other. It is made visible first because a reused
        // holder may arrive hidden.
        UserMessageBean userMessageBean = userMessages.get(position);
        //判断日期
        holder.itemMessageTime.setVisibility(View.VISIBLE);
        if (position > 0) {
            UserMessageBean prevUserMessageBean = userMessages.get(position - 1);
            if (userMessageBean.getCreateTimeView().equals(prevUserMessageBean.getCreateTimeView())) {
                holder.itemMessageTime.setVisibility(View.GONE);
            }
        }
        holder.itemMessageTime.setText(userMessageBean.getCreateTimeView());
        holder.itemMessageTitle.setText(userMessageBean.getTitle());
        holder.itemMessageTimeDetail.setText(userMessageBean.getCreateTime());
        holder.itemMessageContent.setText(userMessageBean.getDescription());
        // Any value other than "y" shows the dot, but only "n" sends a read request on click.
        if (userMessageBean.getIsRead().equals("y")) {
            holder.itemView.findViewById(R.id.itemMessageUnRead).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.itemMessageUnRead).setVisibility(View.VISIBLE);
            // Every unread bind adds the holder, so one holder can be listed several times. It
            // also stays listed after being rebound to a read row.
            myHolderList.add(holder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userMessageBean.getIsRead().equals("n")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(userMessageBean.getId());
                    CheckResStatus checkResStatus = new CheckResStatus(activity);
                    // The request carries only this message's id.
                    ReadMessageRequest readMessageRequest = new ReadMessageRequest(list,false);
                    RxTools.setSubscribe(ApiManger.sugarApi().redMessage(readMessageRequest), new DefaultObserver<BaseResponse>() {
                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse bindInviteCodeResponse) {
                            checkResStatus.checkResponse(bindInviteCodeResponse);
                            if (bindInviteCodeResponse.code == 200) {
                                // Only the dot is hidden on success. userMessageBean keeps its
                                // read value.
                                holder.itemView.findViewById(R.id.itemMessageUnRead).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userMessages.size();
    }

    /**
     * Hides the dot on every holder collected so far. It changes no beans and sends no request.
     */
    public void readAllMessages() {
        for (MyHolder myHolder : myHolderList) {
            myHolder.itemView.findViewById(R.id.itemMessageUnRead).setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public RoundTextView itemMessageTime;
        public TextView itemMessageTitle;
        public TextView itemMessageTimeDetail;
        public TextView itemMessageContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemMessageTime = (RoundTextView) itemView.findViewById(R.id.itemMessageTime);
            itemMessageTitle = (TextView) itemView.findViewById(R.id.itemMessageTitle);
            itemMessageTimeDetail = (TextView) itemView.findViewById(R.id.itemMessageTimeDetail);
            itemMessageContent = (TextView) itemView.findViewById(R.id.itemMessageContent);
        }
    }
}
