/*
 * Hosts the main screen. A radio-group tab bar swaps the home, collect, mine and bring-goods
 * fragments into one frame, and every tab except home opens only when the login status is
 * ALL_COMPLETE. initUI builds the fragments, shows home and reads the ACCESS_PROTOCOL preference.
 * If it is false, initUI starts the login status check; if it is true, initUI saves device info
 * for fully logged-in users and starts MainViewModel. onResume reads the same flag again and, the
 * first time it finds it set, runs the update check and the permission request. Tapping the
 * current tab again scrolls its list to the top, and the activity does not act on the back key
 * itself.
 */
package com.fennonia.sugarmall.app.module.main;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.mine.FragmentMine;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.pages.HomeFragment;
import com.fennonia.sugarmall.app.pages.bring_goods.FragmentBringGoods;
import com.fennonia.sugarmall.app.pages.collect.CollectFragment;
import com.fennonia.sugarmall.app.utils.CheckAppVersion;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.utils.PermissionUtil;
import com.fennonia.sugarmall.app.utils.RouterUtils;
import com.fennonia.sugarmall.app.widget.CaiNiaoRadioGroup;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int FLING_MIN_DISTANCE = 20;
    private static final int FLING_MIN_VELOCITY = 200;
    private static final int LEFT_TO_RIGHT = 1;
    private static final int RIGHT_TO_LEFT = 2;

    /**
     * Created only in initUI when the protocol flag is true; otherwise it stays null, and onResume
     * checks for that.
     */
    private MainViewModel viewModel;

    private final List<AdInfo> adInfos = new ArrayList<>();
    private AdManager adManager;
    private NavController navController;
    private BannerBean banner;
    private Fragment homeFragment;
    private Fragment fragmentMine;
    private int currentAc = 0;
    private Fragment collectFragment;


    private Fragment currentFragment = null;
    private CaiNiaoRadioGroup rg;
    private UserModel userModel;
    private Fragment fragmentBringGoods;
    private NavHostFragment navigationHost;
    /**
     * Starts empty. ARouter injection in initUI replaces it with the intent's "toPage" extra when
     * that extra is present.
     */
    @Autowired
    String toPage = "";
    private long firstTime = 0;
    private RouterUtils ru;
    private Uri umDeeplink;
    private float lastX;
    private float lastY;
    private boolean isScrollH = true;
    /**
     * Copy of the ACCESS_PROTOCOL preference. It defaults to false when unset and is read again in
     * initUI and on every onResume.
     */
    private boolean accessProtocol = false;
    /**
     * Makes the version check and the permission request run at most once for each activity
     * instance.
     */
    private boolean startupChecksDone = false;


    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
        // setContentView must come before findViewById and ButterKnife.bind, and injection must
        // come before toPage is read below.
        setContentView(R.layout.ac_main);
        rg = findViewById(R.id.rg);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        userModel = new UserModel(this);

        // When navLogin is not found, navController stays null.
        navigationHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navLogin);
        if (navigationHost != null) {
            navController = navigationHost.getNavController();
        }

        //默认显示首页
        homeFragment = new HomeFragment();
        fragmentMine = new FragmentMine();
        collectFragment = new CollectFragment();
        fragmentBringGoods = new FragmentBringGoods();
        accessProtocol = SPUtils.get("ACCESS_PROTOCOL", false);
        switchFragment(homeFragment);
        if (toPage != null) {
            if (!toPage.equals("")) {
                switchFragment(homeFragment);
            }
        }
        // If the flag is false, only the login check runs and viewModel stays null; if it is true,
        // device info is saved only for users whose status is ALL_COMPLETE.
        if (!accessProtocol) {
            userModel.checkUserLoginStatus();
        } else {
            if (userModel.getLoginStatus() == UserModel.ALL_COMPLETE) {
                // 获取当前用户设备信息
                CommonUtils.saveIMEI(getApplicationContext(), this);
            }
            viewModel = new ViewModelProvider(this).get(MainViewModel.class);
            viewModel.init();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // The flag is read before super.onResume so that a value set on another screen is seen. If
        // the flag turns on after initUI, the checks below run, but the view model is still not
        // created.
        accessProtocol = SPUtils.get("ACCESS_PROTOCOL", false);
        super.onResume();
        if (viewModel != null) {
            viewModel.resume();
        }
        // The version check and the permission request run once, on the first resume with the flag set.
        if (accessProtocol && !startupChecksDone) {
            startupChecksDone = true;
            CheckAppVersion chek = new CheckAppVersion(getSupportFragmentManager(), this);
            chek.checkUpdate();

            PermissionUtil util = new PermissionUtil();
            util.checkNormalPermissions(this);
        }
    }

    /**
     * Only request code 1 is handled. For each denied result, if the system will not show a
     * rationale for WRITE_EXTERNAL_STORAGE, a short toast points the user to settings, so two
     * denied entries show it twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            T.showShort(getApplicationContext(), "您可以在设置里重新打开该权限");
                        }

                    }
                }
                break;
        }
    }

    /**
     * 检测deep link
     */
    private void checkDeepLink() {
        getWindow().getDecorView().post(() -> {
            readClip();
        });
    }

    private void readClip() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData == null) {
            return;
        }
        String clip = clipData.getItemAt(0).getText().toString();
        String[] split = clip.split("\\|");
        if (split[0].equals("q_sugar") && split[1].equals("share_params")) {
            if (split[2] != null) {
                // 保存邀请人和分享人信息
                JSONObject json = JSON.parseObject(split[2]);
                String invite_code = json.getString("invite_code");
                String source = json.getString("source");
                String itemId = json.getString("itemId");
                if (invite_code != null && !source.equals("false") && !itemId.equals("false")) {
                    SPUtils.save("parent_invite_code", invite_code);
                    SPUtils.save("share_source", source);
                    SPUtils.save("share_item_id", itemId);
                }else if (invite_code != null && source.equals("false") && itemId.equals("false")) {
                    SPUtils.save("parent_invite_code", invite_code);
                }
            }
            ClipData cache = ClipData.newPlainText("Label", "");
            cmb.setPrimaryClip(cache);
        }
    }

    /**
     * The home fragment always replaces the frame content, and its list is scrolled to the top.
     * Any other fragment needs status ALL_COMPLETE; without it, the login check runs and the tab
     * bar is moved back to rb_1.
     */
    private void switchFragment(Fragment fragment) {
        int loginStatus = userModel.getLoginStatus();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment instanceof HomeFragment) {
            transaction.replace(R.id.frame, fragment);
            // runOnCommit runs after the transaction has been applied, so findFragmentById returns
            // the home fragment that was just placed.
            transaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    HomeFragment home = (HomeFragment) fm.findFragmentById(R.id.frame);
                    RecyclerView recyclerView = home.getView().findViewById(R.id.home_recyclerView);
                    recyclerView.scrollToPosition(0);
                }
            });
            transaction.commit();
        } else {
            if (loginStatus == UserModel.ALL_COMPLETE) {
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            } else {
                userModel.checkUserLoginStatus();
                // RadioGroup.check fires the checked-change listener only if rb_1 is not already
                // checked; when it fires, the listener switches back to home.
                rg.check(R.id.rb_1);
            }
        }
    }

    @Override
    protected void initListener() {
        // index is the checked button's id, not a position. nowActive is cleared on every change
        // and set to true only for the home tab. The checked button then scales 1 → 1.3 → 0.7 → 1
        // over 500 ms.
        rg.setOnCheckedChangeListener((radioGroup, index) -> {
            SPUtils.save("nowActive", false);

            switch (index) {
                case R.id.rb_1:
                    switchFragment(homeFragment);
                    SPUtils.save("nowActive", true);
                    break;
                case R.id.rb_5:
                    switchFragment(collectFragment);
                    break;
                case R.id.rb_4:
                    switchFragment(fragmentMine);
                    break;
                case R.id.toBringGoodsBtn:
                    switchFragment(fragmentBringGoods);
                    break;
                default:
                    break;
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(radioGroup.findViewById(index), "scaleX", 1f, 1.3f, 0.7f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(radioGroup.findViewById(index), "scaleY", 1f, 1.3f, 0.7f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();

        });
    }


    /**
     * Scrolls a list to the top only when the fragment already in the frame matches the tapped
     * tab. rb_4 is not listed here, so the mine tab has no scroll-to-top.
     */
    @OnClick({
            R.id.rb_1, R.id.rb_5, R.id.toBringGoodsBtn
    })
    public void click(View v) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.frame);
        View view = fragment.getView();
        // Returns when the fragment's view has not been created yet or has been destroyed.
        if (view == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rb_1:
                if (fragment instanceof HomeFragment) {
                    RecyclerView recyclerView = view.findViewById(R.id.home_recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                break;
            case R.id.toBringGoodsBtn:
                if (fragment instanceof FragmentBringGoods) {
                    //找到择品清单
                    RecyclerView bringGoodsList = view.findViewById(R.id.bringGoodsList);
                    //滑动到顶部
                    bringGoodsList.scrollToPosition(0);
                }
                break;
            case R.id.rb_5:
                if (fragment instanceof CollectFragment) {
                    RecyclerView collectRecyclerView = view.findViewById(R.id.myCollectProducts);
                    collectRecyclerView.scrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }


    //禁止返回重启
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down (repeat count 0) returns false without calling super, so this
        // activity does not handle it. Other keys and repeated back events go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
