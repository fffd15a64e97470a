/*
 * Settings screen that hosts a navigation graph and keeps the shared title bar in step with the
 * current destination. initUI sets the layout, binds the views, injects the intent extras, and
 * then attaches a destination listener that changes the title and right-hand text. When launched
 * with page "bind_alipay", it navigates straight to the Alipay fragment, forwarding destination if
 * given. In that mode, back closes the whole activity instead of stepping back inside the graph.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

@Route(path = "/app/SettingActivity")
public class SettingActivity extends BaseActivity {

    /**
     * Filled from the launch intent by ARouter injection. The value "bind_alipay" changes both the
     * starting fragment and how back behaves.
     */
    @Autowired
    String page;

    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private NavController navController;

    /**
     * Forwarded unchanged to the Alipay fragment under the same "destination" key.
     */
    @Autowired
    String destination;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Must run before the page and destination checks below, or both fields are still null
        // there.
        ARouter.getInstance().inject(this);
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the right-hand view's space in the bar while hiding it.
        tvRight.setVisibility(View.INVISIBLE);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.settingFragment);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                @Override
                public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                    switch (destination.getId()){
                        case R.id.fragment_alipay:
                            topTitle.setText("支付宝绑定");
                            tvRight.setVisibility(View.INVISIBLE);
                            break;
                        // These cases change only part of the bar and keep the rest from the
                        // previous destination. For example, moving from the change-mobile
                        // fragment to the delete-account fragment keeps the right-hand text
                        // visible.
                        case R.id.fragment_del_account:
                            topTitle.setText("账号和安全");
                            break;
                        case R.id.fragment_change_mobile:
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("完成");
                            break;
                        case R.id.fragment_message_push_switch:
                            topTitle.setText("定向推送设置");
                            break;
                        default:
                            topTitle.setText("设置");
                            tvRight.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });

        }

        // Runs after the listener is attached, so the direct jump also updates the title through
        // the fragment_alipay case.
        if (page != null && page.equals("bind_alipay")) {
            if (destination != null) {
                Bundle bundle = new Bundle();
                bundle.putString("destination", destination);
                navController.navigate(R.id.fragment_alipay, bundle);
            } else {
                navController.navigate(R.id.fragment_alipay);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    /**
     * The back text goes through onBackPressed so it follows the same rule as the system back key.
     */
    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In the bind_alipay mode the activity was opened for this one fragment, so back finishes
        // the activity instead of popping the navigation stack.
        if (page != null && page.equals("bind_alipay")) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
