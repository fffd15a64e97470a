/*
 * Hosts the order screen: a header with back and search buttons above a TabLayout linked to a
 * ViewPager2 whose pages come from OrderViewPagerAdapter. The mediator names each tab from
 * tabTitles by position. Swiping between pages is turned off, so tabs change the page. The search
 * icon opens the order search screen by its route path.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.OrderViewPagerAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/app/OrderActivity")
public class OrderActivity extends BaseActivity {

    private String topType = "title";

    /**
     * 顶部模块
     **/
    @BindView(R.id.bg_head)
    LinearLayout topBox;
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.topBarRightIcon)
    ImageView topBarRightIcon;
    @BindView(R.id.tv_right_icon)
    FrameLayout tv_right_icon;
    @BindView(R.id.topSearchCenterView)
    EditText topSearchCenterView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.orderPage)
    ViewPager2 viewPager2;

    //tab标题
    private final ArrayList<String> tabTitles = new ArrayList<String>(Arrays.asList("全部", "已付款", "已结算", "已失效"));

    private Context context;


    @Override
    protected void initUI() {
        setContentView(R.layout.order);
        ButterKnife.bind(this);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        topBarRightIcon.setVisibility(View.VISIBLE);
        topTitle.setText("订单明细");
        // The application context, not the activity, is handed to the pager adapter.
        context = getApplication();
        OrderViewPagerAdapter adapter = new OrderViewPagerAdapter(this, context);
        viewPager2.setAdapter(adapter);
        // With user input disabled, pages change only through tab selection or code.
        viewPager2.setUserInputEnabled(false);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        });
        //连接tabLayout和viewpager2, 设置tab标题
        tabLayoutMediator.attach();
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.tv_right_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right_icon:
                // Only the search icon is guarded against fast repeated taps; back finishes the
                // activity at once.
                if (ClickUtil.isFastClick()) return;
                // Navigates by the route path ActivityOrderSearch declares in its @Route
                // annotation.
                ARouter.getInstance().build("/app/ActivityOrderSearch").navigation();
                break;
        }
    }
}
