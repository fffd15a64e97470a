package com.fennonia.sugarmall.app.views;

import android.content.Context;
import android.content.Intent;

import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetArticleMsgResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Article page (agreements, FAQ answers, tutorials): fetches the article of the given id
 * (getArticleMsg) and shows its title and content.
 */
public class NewsActivity extends WebViewActivity {

    public static void actionStart(Context context, String id, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        RxTools.setSubscribe(ApiManger.taokeApi().getArticleMsg(SPUtils.get("token", ""), getIntent().getStringExtra("id")),
                new DefaultObserver<GetArticleMsgResponse>() {
                    @Override
                    public void onNext(@NonNull GetArticleMsgResponse response) {
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        tvTitle.setText(response.data.title);
                        webView.loadDataWithBaseURL(null, response.data.content, "text/html", "utf-8", null);
                    }
                });
    }
}
