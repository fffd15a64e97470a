/*
 * Drives the share and invite screens end to end under Robolectric, against the backend from
 * StandInTestSupport. A GalleryProvider is registered under the MediaStore authority, so every
 * image the app saves lands in its files list. Each test logs in a different user, opens a screen
 * through ARouter and presses its buttons. It then checks the clipboard, the latest toast, the
 * dialog fragment shown with tag "" and the number of saved files. The last test draws the invite
 * poster for real, saves it and reads its QR code back with ZXing. The Thread.sleep calls before
 * clicks let real time pass, which idling the paused main looper does not.
 */
package com.fennonia.sugarmall.app;

import static com.fennonia.sugarmall.StandInTestSupport.backend;
import static com.fennonia.sugarmall.StandInTestSupport.idleUntil;
import static com.fennonia.sugarmall.StandInTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.pages.dialog.DialogShareFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogToWxFragment;
import com.fennonia.sugarmall.app.pages.mine.InviteActivity;
import com.fennonia.sugarmall.app.pages.share.ShareActivity;
import com.fennonia.sugarmall.GalleryProvider;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.impl.SugarUserModelImpl;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Application app;
    private GalleryProvider gallery;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterTestSupport.init(app);
        // Built anew in each setUp, so gallery.files starts empty in every test and file counts
        // are those of that test alone.
        gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    /** The share screen as product detail opens it, with two images of product 1001 of the stand-in. */
    private ShareActivity openShare() throws Exception {
        return shareScreen().get();
    }

    private ActivityController<ShareActivity> shareScreen() throws Exception {
        String images = backend().url() + "/images/1001_";
        ARouter.getInstance().build("/app/ShareActivity")
                .withStringArrayList("shareImages", new ArrayList<>(Arrays.asList(images + "0.png", images + "1.png")))
                .withString("link", "https://s.example/1001")
                .withString("rebate", "1.03")
                .withString("source", "taobao")
                .withString("shareContent", "碎花连衣裙\n【券后价】¥12.9")
                .navigation();
        // Navigation posts the start to the main looper, so the looper is drained before the
        // started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ShareActivity.class, intent).setup();
    }

    /**
     * Reads the text of the first item of the primary clip; it fails if nothing has been copied
     * yet.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void twoPickedImagesAreSavedForWeChatAndTheTextAndLinkCopied() throws Exception {
        logIn("13800000081");
        ShareActivity share = openShare();
        // The title is built from the rebate extra, "1.03" here.
        assertEquals("奖励收益预估：1.03元", ((TextView) share.findViewById(R.id.activityShareTitle)).getText().toString());

        share.findViewById(R.id.sharePageCopyContext).performClick();
        assertEquals("碎花连衣裙\n【券后价】¥12.9", clipboard(share));
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.sharePageCopyLink).performClick();
        assertEquals("https://s.example/1001", clipboard(share));

        // the first image starts picked; pick the second one too, then share to WeChat moments
        RecyclerView images = share.findViewById(R.id.activityShareImgList);
        // Child 1 is the second image; clicking it adds it to the first one, which starts picked,
        // so two are picked.
        images.getChildAt(1).findViewById(R.id.itemShareImg).performClick();
        Thread.sleep(850);
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.copy_friends_cicle_btn).performClick();
        // Saving runs as downloads off the main thread, so the test waits until the WeChat dialog
        // is attached.
        idleUntil(() -> share.getSupportFragmentManager().findFragmentByTag("") instanceof DialogToWxFragment);

        DialogToWxFragment toWx = (DialogToWxFragment) share.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(toWx);
        assertEquals("已保存2张图片到相册", ((TextView) toWx.getView().findViewById(R.id.dialogToWxImageNum)).getText().toString());
        // One file per picked image.
        assertEquals(2, gallery.files.size());
        // The share text is on the clipboard again after the WeChat share.
        assertEquals("碎花连衣裙\n【券后价】¥12.9", clipboard(share));

        // or they are only saved
        Thread.sleep(850);
        share.findViewById(R.id.downLoadImage).performClick();
        idleUntil(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Saving the same two picked images again adds two files to the two already there: 2 + 2 =
        // 4.
        assertEquals(4, gallery.files.size());
        // A file that was created but never filled would have length 0.
        for (File file : gallery.files) assertTrue(file + " written", file.length() > 0);
    }

    @Test
    public void theWeChatDialogOfImagesSavedWhileAwayShowsOnComingBackAndStaysOnARotation() throws Exception {
        logIn("13800000084");
        // The controller is kept so the screen can be stopped and recreated while the save runs.
        ActivityController<ShareActivity> share = shareScreen();
        RecyclerView images = share.get().findViewById(R.id.activityShareImgList);
        images.getChildAt(1).findViewById(R.id.itemShareImg).performClick();
        Thread.sleep(850);
        shadowOf(Looper.getMainLooper()).idle();
        share.get().findViewById(R.id.copy_friends_cicle_btn).performClick();

        // The wait below runs while the activity is stopped, so the downloads finish with the
        // screen in the background.
        share.pause().stop(); // the user leaves before the images are downloaded
        idleUntil(() -> gallery.files.size() == 2);
        // The dialog is looked up only after start and resume, when the fragment is shown on the
        // returning screen.
        share.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogToWxFragment toWx = (DialogToWxFragment) share.get().getSupportFragmentManager().findFragmentByTag("");
        assertEquals("已保存2张图片到相册", ((TextView) toWx.getView().findViewById(R.id.dialogToWxImageNum)).getText().toString());

        // After recreation the fragment manager rebuilds the dialog, and it must still show the
        // count of 2.
        share.recreate(); // e.g. the device turned
        toWx = (DialogToWxFragment) share.get().getSupportFragmentManager().findFragmentByTag("");
        assertEquals("已保存2张图片到相册", ((TextView) toWx.getView().findViewById(R.id.dialogToWxImageNum)).getText().toString());
    }

    @Test
    public void savingWithNoImagePickedIsRefused() throws Exception {
        logIn("13800000082");
        ShareActivity share = openShare();
        RecyclerView images = share.findViewById(R.id.activityShareImgList);
        // Only the first image starts picked, so clicking it unpicks it and leaves none picked.
        images.getChildAt(0).findViewById(R.id.itemShareImg).performClick();
        Thread.sleep(850);
        shadowOf(Looper.getMainLooper()).idle();

        share.findViewById(R.id.downLoadImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any download, so no file is written.
        assertEquals(0, gallery.files.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn and saved for real, to be read back
    public void theInvitePosterQrHoldsTheUsersInviteLink() throws Exception {
        Store.User user = logIn("13800000083");
        // A one-element array, because the anonymous observer can only write through a final local
        // reference; onNext sets it once the user info has loaded.
        boolean[] loaded = new boolean[1];
        new SugarUserModelImpl().loadUserInfo(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean ok) {
                loaded[0] = ok;
            }
        });
        idleUntil(() -> loaded[0]);
        // loadUserInfo stores the user's invite code under invite_code, and the invite screen
        // shows that code.
        assertEquals(user.inviteCode, SPUtils.get("invite_code", ""));

        ARouter.getInstance().build("/app/InviteActivity").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImageView qr = invite.findViewById(R.id.inviteQrCode);
        // The QR image is set asynchronously; the wait ends once the view holds a bitmap drawable.
        idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(user.inviteCode, ((TextView) invite.findViewById(R.id.inviteCode)).getText().toString());

        // the poster goes to the share sheet, which saves it to the gallery
        Thread.sleep(850);
        invite.findViewById(R.id.inviteBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogShareFragment sheet = (DialogShareFragment) invite.getSupportFragmentManager().findFragmentByTag("");
        sheet.getView().findViewById(R.id.shareDownloadBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());

        // The gallery is fresh for this test, so exactly one file, the poster, was saved.
        assertEquals(1, gallery.files.size());
        byte[] saved = Files.readAllBytes(gallery.files.get(0).toPath());
        Bitmap poster = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // The QR code must carry the share URL with this user's invite code as its invite_code
        // parameter.
        assertEquals("https://h5.mall.example/share/index.html?invite_code=" + user.inviteCode, decode(poster));
    }

    /** The QR code's text, read as a camera would (with a white margin around the image). */
    public static String decode(Bitmap bitmap) throws Exception {
        // A border of 8 white pixels is added on each side. For a 100x200 bitmap the padded buffer
        // is 116x216, and pixel (x, y) goes to index (y + 8) * 116 + x + 8.
        int width = bitmap.getWidth(), height = bitmap.getHeight(), border = 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] poster = new int[(width + 2 * border) * (height + 2 * border)];
        // Opaque white ARGB fills the margin that the copy loop leaves untouched.
        Arrays.fill(poster, 0xffffffff);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                poster[(y + border) * (width + 2 * border) + x + border] = pixels[y * width + x];
            }
        }
        // RGBLuminanceSource reads ARGB ints, and HybridBinarizer turns them into black and white
        // for QRCodeReader, which fails if it finds no code.
        RGBLuminanceSource source = new RGBLuminanceSource(width + 2 * border, height + 2 * border, poster);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
