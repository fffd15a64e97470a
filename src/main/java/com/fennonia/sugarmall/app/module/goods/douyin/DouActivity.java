/*
 * Plays a vertical list of item videos loaded from a paged request, with a back button and a tap
 * that toggles playback. initUI sets up a transparent, full-screen window and binds views.
 * initData then starts getData and wires the back button. Each successful response appends items
 * to douList and replaces the adapter. onPause and onDestroy forward to that adapter once it
 * exists, and a static field exposes the current instance.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.widget.videorecyclerview.VideoPlayRecyclerView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuGetDouHuoItemListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DouActivity extends BaseActivity {
    private DouAdpater douAdpater;
    /**
     * Set in initUI to the newest instance. onDestroy clears it only while it still points to the
     * instance being destroyed, so an older screen's teardown leaves a newer screen's reference in
     * place.
     */
    public static DouActivity activity;
    public static boolean isPlay = true;
    @BindView(R.id.vedio_recy)
    VideoPlayRecyclerView vedioRecy;
    /**
     * Paging cursor sent with each request. The value "1" marks the first page, and each
     * successful response replaces it with the server's min_id.
     */
    private String min_id="1";
    private List<HaoDanBean> douList = new ArrayList<>();
    @BindView(R.id.tv_likecount)
    public TextView tvLikeCount;

    @Override
    protected void initUI() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // window and would find none beforehand.
        setContentView(R.layout.activity_dou);
        activity=this;
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        getData();
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // douAdpater stays null until the first successful response, so a pause or destroy before
        // that skips the adapter.
        if (douAdpater != null)
            douAdpater.release();
        if (activity == this)
            activity = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (douAdpater != null)
            douAdpater.pause();
    }


    private void getData() {
        String token = SPUtils.get("token", "");
        // Asks for 100 items from the min_id cursor for the category in the "id" extra.
        // getExtras() returns null when the intent has no extras, so this call expects the
        // launching intent to supply them.
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetDouHuoItemList(token, 100, min_id, getIntent().getExtras().getString("id")), new DefaultObserver<HaodankuGetDouHuoItemListResponse>() {
            @Override
            public void onNext(@NonNull HaodankuGetDouHuoItemListResponse response) {
                if (response.code==1){
                    // Only on the first page is the list reset. An optional "bean" extra is put at
                    // position 0, so the item that opened this screen plays first, before the
                    // fetched items.
                    if (min_id.equals("1")) {
                        douList.clear();
                        if (getIntent().hasExtra("bean")){
                            HaoDanBean haoDanBean = (HaoDanBean) getIntent().getExtras().getSerializable("bean");
                            douList.add(haoDanBean);
                        }
                    }
                    // The cursor advances before the items are added. A later call to getData
                    // would continue from the server's position rather than restart.
                    min_id=response.min_id;
                    douList.addAll(response.data);
                    // A new adapter is built over the same douList on every successful response,
                    // and it replaces the one set on the view.
                    douAdpater=new DouAdpater(DouActivity.this,douList);
                    vedioRecy.setAdapter(douAdpater);

                }else {
                    // Any code other than 1 only shows the server message and leaves the list and
                    // cursor as they were.
                    showToast(response.msg);

                }
            }
        });
    }

    @Override
    protected void initListener() {

        // Each tap flips play and pause. isPlay is static, so its state is shared across
        // instances. Taps before the first response has set douAdpater are ignored.
        vedioRecy.setOnClickListener(v -> {
             Log.i("doClick","do");
            if (douAdpater == null) return;
            if (isPlay) {
                douAdpater.pause();
            }else {
                douAdpater.start();
            }
            isPlay = !isPlay;
            // The share view is hidden on every toggle, whether the tap paused or started
            // playback.
            douAdpater.hideShare();

        });
    }
}
