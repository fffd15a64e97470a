/*
 * Screen that shows a page given by the webUrl extra, titled with topTitleStr, and has a back
 * button that closes it. initUI inflates the layout, binds the views, then injects the extras, so
 * views and fields are ready before the title is set and the URL is used. A URL that matches the
 * download pattern is handed to an external browser; any other URL loads in the WebView.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;

@Route(path = "/app/ProtocolWebPageActivity")
public class ProtocolWebPageActivity extends BaseActivity  {
    @BindView(R.id.protocolWebPage)
    WebView webView;
    @BindView(R.id.tv_left)
    TextView topBackBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.webViewProgressBar)
    ProgressBar webViewProgressBar;
    @Autowired
    String webUrl;
    @Autowired
    String topTitleStr;

    @Override
    protected void initUI() {
        setContentView(R.layout.protocol_web_page);
        ButterKnife.bind(this);
        // Must run before webUrl is read below, so callers of this route are expected to pass a
        // webUrl extra.
        ARouter.getInstance().inject( this);
        topBackBtn.setVisibility(View.VISIBLE);
        topTitle.setText(topTitleStr);
        // Download pages are opened in the external browser instead of the WebView
        if(webUrl.contains("m.vip.com/service-download")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(webUrl));
            // The activity is not finished here, so it stays on the back stack under the browser.
            startActivity(intent);
        }else{
            webView.loadUrl(webUrl);
        }




    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left})
    public void onViewClick(View view){
        // Returns early when ClickUtil.isFastClick reports a fast click. This check is in addition
        // to the debouncing listener the binding installs.
        if(ClickUtil.isFastClick())return;
        if(view.getId()==R.id.tv_left){
            this.finish();
        }
    }



}
