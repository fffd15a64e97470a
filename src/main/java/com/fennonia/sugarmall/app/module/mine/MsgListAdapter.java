/*
 * Binds message rows for MsgListActivity in one of two row shapes, chosen by the category code
 * given at construction, which has to match the layout the activity passed in. A row's unread
 * marker is hidden when the server flag is "Y" or when its id is in readIds. Successful read
 * requests from this adapter and from the activity both add ids to readIds, so a marked row stays
 * marked after its view is recycled and rebound. In the text row shape, expanding the content
 * sends a read request.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.widget.ExpandTextView;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.MsgBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MsgListAdapter extends BaseQuickAdapter<MsgBean.MsgItem, BaseViewHolder> {
    private String type;
    /**
     * Package-private because MsgListActivity also adds ids to it; ids are stored as strings of
     * the item id.
     */
    final Set<String> readIds = new HashSet<>();

    public MsgListAdapter(int layoutResId,  @Nullable List<MsgBean.MsgItem> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.MsgItem item) {
        if ("3".equals(type) || "4".equals(type) || "2".equals(type)) {
            helper.setText(R.id.tv_datetime,item.getCreate_time());
            helper.setText(R.id.tv_title,item.getTitle());
            ExpandTextView etv_content = helper.getView(R.id.etv_content);
            final View new_view = helper.getView(R.id.view_is_new);
            // Tags the recycled marker view with the message it now shows, so a late read reply
            // can check that it still belongs to the same message.
            new_view.setTag(R.id.view_is_new, String.valueOf(item.getId()));
            etv_content.setListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    // Only expansion sends a read request, and it does so on every expansion, even
                    // for messages already read.
                    if(isExpand){
                        String idstr = String.valueOf(item.getId());
                        readMsg(idstr,new_view);
                    }
                }
            });
            etv_content.setContent(item.getContent());
            if(item.getIs_read().equals("Y") || readIds.contains(String.valueOf(item.getId()))){
                new_view.setVisibility(View.GONE);

            }else{
                new_view.setVisibility(View.VISIBLE);
            }
        }else{
            helper.setText(R.id.tv_datetime,item.getCreate_time());
            helper.setText(R.id.tv_title,item.getTitle());
            helper.setText(R.id.tv_content,item.getContent());
            ImageView img_iv = helper.getView(R.id.img_image);
            // Uses the launcher icon as placeholder and skips the fade-in animation.
            GlideApp.with(mContext).load(item.getImg()).placeholder(R.mipmap.ic_launcher).dontAnimate().into(img_iv);
            View new_view = helper.getView(R.id.view_is_new);
            View item_box = helper.getView(R.id.item_box);
            if(item.getIs_read().equals("Y") || readIds.contains(String.valueOf(item.getId()))){
                new_view.setVisibility(View.GONE);
            }else{
                new_view.setVisibility(View.VISIBLE);

            }

        }
    }

    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public void readMsg(String msg_id, View read_view){
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.get("token",""));
        params.put("id", msg_id);
        RxTools.setSubscribe(ApiManger.taokeApi().readMessage(SPUtils.get("token",""), msg_id), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                // The id is recorded even when the view has moved on, so the message's marker
                // stays hidden the next time it is bound.
                readIds.add(msg_id);
                Object shownId = read_view.getTag(R.id.view_is_new);
                // Example: a reply for id "7" arrives after the view was rebound to id "9"; the
                // tag is "9", so that marker stays visible, and "7" is still hidden on its next
                // bind. A null tag means the view was never tagged, so it is hidden without a
                // check.
                if (shownId == null || msg_id.equals(shownId)) {
                    read_view.setVisibility(View.GONE);
                }
            }
        });
    }
}
