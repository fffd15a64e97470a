/*
 * Loads the image at the file path given as extra url, cuts it to its centred square and shows it.
 * Confirm writes the square as a quality-90 JPEG into the cache directory and returns its path as
 * extra url with RESULT_OK. initData uses the cropImage view that initUI sets, and saveAndReturn
 * uses the bitmap that initData decoded.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the image file of the extra "url" to its centred square for an avatar. Confirm saves the
 * square as a JPEG in the cache directory and returns RESULT_OK with its path under "url".
 */
@Route(path = "/app/CropActivity")
public class CropActivity extends BaseActivity {
    private ImageView cropImage;
    private Bitmap bitmap;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_crop);
        cropImage = findViewById(R.id.cropImage);
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪头像");
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("url");
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // A missing extra or an undecodable file ends the screen at once after a toast.
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        // Takes the shorter side and centres the square on it: a 1200x800 image gives side 800, x
        // offset 200 and y offset 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        cropImage.setImageBitmap(bitmap);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.cropConfirm).setOnClickListener(v -> saveAndReturn());
    }

    private void saveAndReturn() {
        // The timestamp gives each crop its own file name.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("url", file.getPath()));
        finish();
    }
}
