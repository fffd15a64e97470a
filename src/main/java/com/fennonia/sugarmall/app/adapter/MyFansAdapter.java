/*
 * Shows MyFansBean rows in a RecyclerView. onCreateViewHolder inflates item_my_fans and MyHolder
 * looks up its seven views once, then onBindViewHolder copies the bean at the given index into
 * them. The avatar loads through GlideApp, and the Taobao-auth and first-order flags are shown as
 * the yes or no character.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.model.bean.MyFansBean;

import java.util.ArrayList;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyHolder> {

    private ArrayList<MyFansBean> myFansList = new ArrayList<MyFansBean>();
    private Context context;

    /**
     * Keeps the caller's list object itself, replacing the empty list from the field initializer,
     * so later changes to that list reach the screen only after the caller notifies the adapter.
     */
    public MyFansAdapter(Context context,ArrayList<MyFansBean> myFansList){
        this.context = context;
        this.myFansList = myFansList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Replaces the constructor's context with the parent's; onBindViewHolder hands this field
        // to GlideApp, and every holder is created before it is bound.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_fans,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        // i is an adapter position below getItemCount, which is the list size.
        MyFansBean myFansBean = myFansList.get(i);

        GlideApp.with(context).load(myFansBean.getAvatar()).dontAnimate().into(myHolder.myFansAvatar);
        myHolder.myFansNickName.setText(myFansBean.getFansName());
        myHolder.myFansRegisterTime.setText(myFansBean.getCreateTime());
        myHolder.myFansLast7DaysIncome.setText(myFansBean.getLast7daysReward());
        myHolder.myFansLastUseTime.setText(myFansBean.getLastUseTime());
        // Each flag maps to one character: true shows the yes character, false the no character.
        if (myFansBean.getAuthTaobao()){
            myHolder.myFansTbAuth.setText("是");
        }else {
            myHolder.myFansTbAuth.setText("否");
        }
        if (myFansBean.getFirstOrder()){
            myHolder.myFansIsFirstOrder.setText("是");
        }else {
            myHolder.myFansIsFirstOrder.setText("否");
        }
    }

    @Override
    public int getItemCount() {
        return myFansList.size();
    }

    /**
     * Inner holder whose views are found by id in item_my_fans once per holder, so binding does no
     * lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private CircleImageView myFansAvatar;
        private TextView myFansNickName;
        private TextView myFansRegisterTime;
        private TextView myFansLast7DaysIncome;
        private TextView myFansLastUseTime;
        private TextView myFansTbAuth;
        private TextView myFansIsFirstOrder;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            myFansAvatar= itemView.findViewById(R.id.myFansAvatar);
            myFansNickName= itemView.findViewById(R.id.myFansNickName);
            myFansRegisterTime= itemView.findViewById(R.id.myFansRegisterTime);
            myFansLast7DaysIncome= itemView.findViewById(R.id.myFansLast7DaysIncome);
            myFansLastUseTime= itemView.findViewById(R.id.myFansLastUseTime);
            myFansTbAuth= itemView.findViewById(R.id.myFansTbAuth);
            myFansIsFirstOrder= itemView.findViewById(R.id.myFansIsFirstOrder);

        }
    }
}
