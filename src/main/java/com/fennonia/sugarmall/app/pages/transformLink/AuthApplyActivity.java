/*
 * Screen with one apply button that decides the next step from the Alibaba login state. After the
 * layout is set and bound, a tap opens TaoBaoChannelAuth when AlibcLogin reports a logged-in
 * session; otherwise it shows the BindTaoBao dialog. The activity is registered under a route path
 * so it can be opened by that path.
 */
package com.fennonia.sugarmall.app.pages.transformLink;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.mine.TaoBaoChannelAuth;
import com.fennonia.sugarmall.app.module.setting.BindTaoBao;
import com.fennonia.sugarmall.app.utils.ClickUtil;

@Route(path = "/app/AuthApplyActivity")
public class AuthApplyActivity extends BaseActivity {
    @BindView(R.id.applyAuthBtn)
    Button applyAuthBtn;

    private AlibcLogin alibcLogin;



    @Override
    protected void initUI() {
        setContentView(R.layout.auth_apply);
        // Binding has to follow setContentView, because ButterKnife looks up applyAuthBtn in the
        // layout that was just set.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.applyAuthBtn)
    public void onViewClicked(View view) {
        // Taps that ClickUtil.isFastClick flags return here without doing anything.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.applyAuthBtn:
                // The login state is read from the AlibcLogin singleton at tap time, not from the
                // alibcLogin field.
                if (AlibcLogin.getInstance().isLogin()) {
                    openActivity(TaoBaoChannelAuth.class);
                } else {
                    System.out.println("-----whetherBindingTaobao3");
                    BindTaoBao bindTaoBao = BindTaoBao.create();
                    // The dialog is added to the support fragment manager under the tag
                    // "bindTaoBao".
                    bindTaoBao.show(getSupportFragmentManager(),"bindTaoBao");
                }
                break;
        }
    }
}
