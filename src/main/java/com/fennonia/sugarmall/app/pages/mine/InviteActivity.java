/*
 * Invite screen that shows a QR code and the invite code stored under "invite_code" in SPUtils.
 * initUI sets the layout, binds the views, shows and labels the title bar, builds the QR code and
 * fills in the code text. Tapping back finishes the activity. The invite button renders the poster
 * layout into a bitmap and hands it to a share dialog, and the right-hand text opens a rules
 * dialog.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.model.ShareModel;
import com.fennonia.sugarmall.app.pages.dialog.DialogShareFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogShareRule;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.SPUtils;

@Route(path = "/app/InviteActivity")
public class InviteActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.inviteQrCode)
    ImageView inviteQrCode;
    @BindView(R.id.inviteCode)
    TextView inviteCodeView;
    @BindView(R.id.invitePoster)
    RelativeLayout invitePoster;
    @BindView(R.id.inviteBtn)
    RoundTextView inviteBtn;

    /**
     * Read from the same preference key in both createQrCode and initUI, defaulting to an empty
     * string when unset.
     */
    private String inviteCode;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_invite);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        topTitle.setText("分享好友");
        tvRight.setText("奖励规则");
        createQrCode();
        inviteCode = SPUtils.get("invite_code", "");
        inviteCodeView.setText(inviteCode);
    }

    @Override
    public void hideStatusBar() {
        super.hideStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after the base class's onResume, so the flag is false whenever
        // this screen comes back to the front.
        setNeedDecodeClipboard(false);
    }

    @OnClick({R.id.tv_left, R.id.inviteBtn, R.id.tv_right})
    public void click (View view) {
       switch (view.getId()) {
           case R.id.tv_left:
               finish();
               break;
           case R.id.inviteBtn:
               // Repeated taps are dropped so only one poster bitmap and one share dialog are
               // created per accepted tap.
               if (ClickUtil.isFastClick()) return;
               // Captures whatever the poster layout currently shows, including the QR image once
               // Glide has set it.
               Bitmap shareBitmap = BitmapUtils.createViewBitmap(invitePoster, this);
               DialogShareFragment dialogShareFragment = new DialogShareFragment(shareBitmap);
               dialogShareFragment.show(getSupportFragmentManager(), "");
               break;
           case R.id.tv_right:
               DialogShareRule dialogShareRule = new DialogShareRule();
               dialogShareRule.show(getSupportFragmentManager(), "");
               break;
       }
    }

    private void createQrCode() {
        ShareModel shareModel = new ShareModel();
        // The invite code is appended as the invite_code query value. An unset code leaves that
        // value empty.
        inviteCode = SPUtils.get("invite_code", "");
        String url = "https://h5.mall.example/share/index.html?invite_code=" + inviteCode;
        // The code is requested at 100 by 100, and the result is handed to Glide, which sets it on
        // inviteQrCode.
        Bitmap bitmap = shareModel.createQRCode(url, 100, 100);
        GlideApp.with(getApplicationContext())
                .load(bitmap)
                .into(inviteQrCode);

    }
}
