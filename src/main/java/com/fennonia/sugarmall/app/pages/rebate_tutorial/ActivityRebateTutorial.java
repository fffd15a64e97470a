/*
 * Shows a rebate tutorial screen whose background image and title depend on the "source" string
 * passed by route. initUI inflates the layout, binds views with ButterKnife and then lets ARouter
 * fill source. changeSource must run after both, since it reads source and writes to bound views.
 * The back button finishes the activity, and rapid repeat taps are ignored.
 */
package com.fennonia.sugarmall.app.pages.rebate_tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;

@Route(path = "/app/ActivityRebateTutorial")
public class ActivityRebateTutorial extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView backBtn;

    @BindView(R.id.tv_title)
    TextView topTitle;

    @BindView(R.id.bg_head)
    LinearLayout topBar;

    @BindView(R.id.rebateTutorialBg)
    ImageView rebateTutorialBg;

    /**
     * Filled from the "source" intent extra. The keys handled by name are "taobao", "jd", "pdd"
     * and "vip"; any other non-null value takes the default branch.
     */
    @Autowired
    String source;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_rebate_tutorial);
        ButterKnife.bind(this);
        // Injection has to come before changeSource, otherwise source still holds its field
        // default.
        ARouter.getInstance().inject(this);
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        changeSource();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Sets crop scaling with adjusted bounds so the image fills the view, then loads one of four
     * drawables through Glide and sets the matching title. An unknown key gets the same image and
     * title as "taobao".
     */
    private void changeSource() {
        rebateTutorialBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rebateTutorialBg.setAdjustViewBounds(true);
        switch (source) {
            case "taobao":
                GlideApp.with(this).load(R.drawable.bg_tutorial_tb).into(rebateTutorialBg);
                topTitle.setText("淘宝返利");
                return;
            case "jd":
                GlideApp.with(this).load(R.drawable.bg_tutorial_jd).into(rebateTutorialBg);
                topTitle.setText("京东返利");
                return;
            case "pdd":
                GlideApp.with(this).load(R.drawable.bg_tutorial_pdd).into(rebateTutorialBg);
                topTitle.setText("拼多多返利");
                return;
            case "vip":
                GlideApp.with(this).load(R.drawable.bg_tutorial_vip).into(rebateTutorialBg);
                topTitle.setText("唯品会返利");
                return;
            default:
                GlideApp.with(this).load(R.drawable.bg_tutorial_tb).into(rebateTutorialBg);
                topTitle.setText("淘宝返利");
        }
    }

    @OnClick({R.id.tv_left})
    public void click(View v) {

        // Drops a tap that ClickUtil treats as too soon after the previous one.
        if (ClickUtil.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
