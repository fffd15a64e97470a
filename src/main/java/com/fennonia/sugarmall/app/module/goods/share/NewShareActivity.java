package com.fennonia.sugarmall.app.module.goods.share;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ShareImgListAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.config.Constants;

import java.util.ArrayList;

/**
 * Share page of a converted link (legacy). Shows what TransFormLinkModel hands over: the images (the
 * snapshot it saved as "imgurl", then the gallery's "urls" in the "bitmap" bundle), the "price",
 * the rebate "shouyi" and the share text: "name", "after_price" and the Taobao code "kouling".
 */
public class NewShareActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_new_share);
        ((TextView) findViewById(R.id.tv_title)).setText("分享");
        String shareText = getIntent().getStringExtra("name")
                + "\n券后价:" + getIntent().getStringExtra("after_price")
                + "\n" + getIntent().getStringExtra("kouling");
        ((TextView) findViewById(R.id.titlePageContent)).setText(shareText);
        ((TextView) findViewById(R.id.newSharePrice)).setText("原价:¥" + getIntent().getStringExtra("price"));
        ((TextView) findViewById(R.id.newShareRebate)).setText("约返¥" + getIntent().getStringExtra("shouyi"));
        ArrayList<String> images = new ArrayList<>();
        images.add(Constants.IMAGE_SAVE_PATH + getIntent().getStringExtra("imgurl"));
        images.addAll(getIntent().getBundleExtra("bitmap").getStringArrayList("urls"));
        RecyclerView imageList = findViewById(R.id.newShareImages);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(new ShareImgListAdapter(images));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
