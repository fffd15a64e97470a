/*
 * Fills each bring-goods row with its post text and wires its copy button. A click puts the text
 * on the clipboard, then reports the copy to the backend and toasts the backend's answer. The text
 * is copied before the request, so the clipboard holds it whatever the report returns.
 */
package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.CopyShareRequest;
import com.fennonia.sugarmall.https.response.CopyShareResponse;
import com.fennonia.sugarmall.model.bean.SpiderBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import java.util.List;

/**
 * Rows of the bring-goods list, one bring_goods_item per post: its text, and a button that copies
 * it for sharing and reports the copy to the backend.
 */
public class BringGoodsAdapter extends BaseQuickAdapter<SpiderBean, BaseViewHolder> {
    /**
     * Used to reach the clipboard service, the app strings and the toasts.
     */
    private final Activity activity;

    public BringGoodsAdapter(int layoutResId, @Nullable List<SpiderBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpiderBean item) {
        holder.setText(R.id.bringGoodsContent, item.getContent());
        // The listener is set again on every bind because rows are recycled, and each listener
        // captures the item of its own bind.
        holder.getView(R.id.bringGoodsCopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", item.getContent()));
            // RxTools subscribes the copy-share request; only onNext is handled here.
            RxTools.setSubscribe(ApiManger.sugarApi().copyShare(new CopyShareRequest(item.getContent())), new DefaultObserver<CopyShareResponse>() {
                @Override
                public void onNext(CopyShareResponse response) {
                    // A code of 200 shows the app's copy-success string; any other code shows the
                    // backend's msg as given.
                    T.showShort(activity, response.code == 200 ? activity.getString(R.string.wechat_copy_success_tips) : response.msg);
                }
            });
        });
    }
}
