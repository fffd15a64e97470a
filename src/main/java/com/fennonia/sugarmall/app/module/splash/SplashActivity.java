/*
 * Splash screen that either goes straight to MainActivity or shows cached ad banners first. The
 * view model's image list decides: an empty list leads to toMain. Otherwise initAdvertise builds a
 * pager with one dot per banner and a countdown that starts at the banner count, moves the pager
 * forward on each tick and calls toMain when done. Selecting a page runs onAds, which acts on the
 * banner's type; two types ask the view model for a lucky pack, whose arrival opens QdActivity.
 * handledLuckyPack and a saved flag stop that screen from opening again for the same response
 * after the activity is recreated.
 */
package com.fennonia.sugarmall.app.module.splash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.QdActivity;
import com.fennonia.sugarmall.app.utils.TimerHelper;
import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity2;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import java.util.List;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {

    private SplashViewModel viewModel;
    private TimerHelper timer;
    /**
     * Index of the page the countdown last moved to. It starts at 0, the page the pager shows
     * first.
     */
    private int currentItem = 0;
    /**
     * The lucky pack response already acted on. It is compared by identity with the value the
     * LiveData holds.
     */
    private Object handledLuckyPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Lets the layout draw under a transparent status bar; the window calls used here need API
        // 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_start_page);

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The view model outlives recreation, and its LiveData hands its last value to the new
        // observer. If that value was already handled, pointing handledLuckyPack at it makes the
        // observer below skip it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("luckyPackHandled")) {
            handledLuckyPack = viewModel.getLuckyPack().getValue();
        }
        // The first getImages call reads the cache and posts the list, so this observer runs on a
        // later main-thread pass.
        viewModel.getImages().observe(this, imgs -> {
            if (imgs.size() > 0) {
                initAdvertise(imgs);
            } else {
                toMain();
            }
        });
        viewModel.getLuckyPack().observe(this, it -> {
            // Only a response that is a different object from the handled one opens the screen.
            if (it == handledLuckyPack) {
                return;
            }
            handledLuckyPack = it;
            Intent intent = new Intent(getApplication(), QdActivity.class);
            intent.putExtra("money", it.money);
            SPUtils.save("hongbao",1);
            // Code 0 shows a fixed message from resources; any other code shows the response's own
            // msg.
            if (it.code == 0) {
                intent.putExtra("mess", getString(R.string.new_year_redpack_save_to_remain));
            } else {
                intent.putExtra("mess", it.msg);
            }
            startActivity(intent);
        });
    }

    /**
     * 跳转到主页
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so pressing back on the main screen does not return to it.
        finish();
    }

    private void initAdvertise(List<BannerBean> imgs) {
        TextView clock = findViewById(R.id.clock);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ViewGroup viewGroup = findViewById(R.id.layout_dot);
        LinearLayout btn = findViewById(R.id.skipColock);

        timer = new TimerHelper();
        viewPager.setAdapter(new AdsAdapter(this, imgs));

        //创建底部标识
        final ImageView[] imageViews = new ImageView[imgs.size()];
        // setMargins takes pixels, so the dots are spaced by 15 px whatever the screen density.
        LinearLayout.LayoutParams margin2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin2.setMargins(15, 0, 0, 0);
        // Dot 0 starts active, matching the page the pager shows first.
        for (int i = 0; i < imgs.size(); i++) {
            imageViews[i] = new ImageView(this);
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.ic_dot);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.ic_dot_no);
            }
            viewGroup.addView(imageViews[i], margin2);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the selected dot active, then acts on that page's banner. This
                // happens whether the page changed by swipe or by a timer move.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[position].setBackgroundResource(R.drawable.ic_dot);
                    if (position != i) {
                        imageViews[i].setBackgroundResource(R.drawable.ic_dot_no);
                    }
                }

                onAds(imgs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        btn.setVisibility(View.VISIBLE);
        // Skipping closes the timer first, so the countdown is not left running to call toMain
        // again from done.
        btn.setOnClickListener(v -> {
            timer.close();
            toMain();
        });
        // Shows the starting count before the first tick. With 3 banners, the first two ticks move
        // the pager to pages 1 and 2; once currentItem reaches 3, the check stops further moves.
        clock.setText(String.valueOf(imgs.size()));
        timer.start(imgs.size(), new TimerHelper.Tick() {
            @Override
            public void tick(long remaining) {
                clock.setText(String.valueOf(remaining));
                currentItem++;
                if (currentItem < imgs.size()) {
                    viewPager.setCurrentItem(currentItem);
                }
            }

            @Override
            public void done() {
                toMain();
            }
        });
    }

    /**
     * 处理当前展示的广告
     */
    private void onAds(BannerBean bean) {
        // Type "2" copies type_value to the clipboard and opens the app found through that
        // package's launch intent. If the package is not installed, a toast is shown instead.
        if ("2".equals(bean.getType())) {
            //淘口令
            Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            if (intent != null) {
                ClipboardManager manager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("Label", bean.getType_value()));
                startActivity(intent);
            } else {
                T.showShort(this, getString(R.string.not_install_taobao));
            }
        } else if ("3".equals(bean.getType())) {
            //打开链接
            Uri uri = Uri.parse(bean.getType_value());
            // Types "3" and "4" both hand type_value to whichever app handles ACTION_VIEW for that
            // URI.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if ("4".equals(bean.getType())) {
            //打开链接
            Uri uri = Uri.parse(bean.getType_value());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if ("6".equals(bean.getType())) {
            //年货节
            Intent intent = new Intent(getApplication(), WebViewActivity2.class);
            intent.putExtra("title", "年货节");
            intent.putExtra("url", "");
            startActivity(intent);
        } else if ("7".equals(bean.getType()) || "8".equals(bean.getType())) {
            //领取红包
            viewModel.loadLuckPack();
        } else if ("9".equals(bean.getType())) {
            //商品详情
            Bundle bundle = new Bundle();
            // Type "9" opens the product screen with type_value as the "num_iid" id.
            bundle.putString("num_iid", bean.getType_value());
            Intent intent = new Intent(getApplication(), PromotionDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if("10".equals(bean.getType())){
            //拉新
            Intent intent = new Intent(getApplication(), WebViewActivity.class);
            intent.putExtra("title", "拉新活动");
            // The page address is built from the uid stored in preferences.
            intent.putExtra("url", "https://promo.example/wap.php/Rookie/index/uid/" + SPUtils.get("uid",""));
            startActivity(intent);
        } else if("11".equals(bean.getType())){
            //0元购
            startActivity(new Intent(getApplication(),ZeroBuyActivity.class));
        } else {
            //跳转h5
            if(!TextUtils.isEmpty(bean.getHref())) {
                // Any other type opens href in the web view with the banner title. Nothing happens
                // when href is empty.
                Intent intent = new Intent(getApplication(), WebViewActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", bean.getHref());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is true only when the handled response is still the one the LiveData holds, which
        // is the case onCreate restores.
        outState.putBoolean("luckyPackHandled",
                handledLuckyPack != null && handledLuckyPack == viewModel.getLuckyPack().getValue());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is created only by initAdvertise, so it stays null when no banners were shown.
        // Closing it ends the countdown along with the screen.
        if (timer != null) {
            timer.close();
        }
    }
}
