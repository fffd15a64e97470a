/*
 * Hosts the login navigation graph and sends the user to the first unmet onboarding step. On
 * creation and on every resume, checkUserStatus reads four stored values and picks at most one
 * destination, in priority order: protocol, login, phone completion, invite code. navigateTo skips
 * navigation when that destination is already showing, so repeated resumes do not stack copies.
 */
package com.fennonia.sugarmall.app.pages.login;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.utils.SPUtils;

@Route(path = "/app/ActivityLoginContainer")
public class ActivityLoginContainer extends BaseActivity {

    /**
     * Taken from the NavHostFragment in initUI; navigateTo relies on it being set.
     */
    private NavController navController;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_login_container);
        ARouter.getInstance().inject(this);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navLogin);

        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }

        //检测跳转
        checkUserStatus();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Checking again on resume catches progress made on other screens, such as a login that
        // stored a token.
        super.onResume();
        //检测跳转
        checkUserStatus();
    }

    private void checkUserStatus() {

        //是否接受了隐私政策
        boolean ACCESS_PROTOCOL = SPUtils.get("ACCESS_PROTOCOL", false);
        //是否已登录
        String token = SPUtils.get("token","");
        //是否完善手机号
        boolean is_complete_mobile = SPUtils.get("is_complete_mobile", false);
        //是否完善邀请码
        boolean is_complete_invite_code = SPUtils.get("is_complete_invite_code", false);

        //如果没有接受协议
        if (!ACCESS_PROTOCOL) {
            navigateTo(R.id.fragment_protocol);

            //如果没有登录或者登录失效
        }else if (token==null || token.equals("")) {
            navigateTo(R.id.login_main);

            //如果没有完善手机号
        } else if (!is_complete_mobile) {
            navigateTo(R.id.fragment_sms_login);

            //如果没有完善邀请码
        } else if (!is_complete_invite_code) {
            navigateTo(R.id.fragment_complete_invite_code);

        }
    }

    private void navigateTo(int destinationId) {
        NavDestination current = navController.getCurrentDestination();
        // A null current destination means nothing is shown yet, so navigation proceeds.
        if (current == null || current.getId() != destinationId) {
            navController.navigate(destinationId);
        }
    }

}
