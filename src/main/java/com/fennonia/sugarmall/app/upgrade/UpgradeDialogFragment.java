/*
 * Shows a non-cancellable update dialog from arguments passed to create, then downloads, verifies
 * and installs an APK. Tapping update takes the file name from the last segment of the URL. If a
 * known path already holds a file whose MD5 matches, installation starts directly; otherwise the
 * file is downloaded into the cache's update folder while a progress bar is shown. Downloader
 * reports percentages and then 101, which triggers an MD5 check on an io thread; a match launches
 * the package installer and a mismatch shows an error. A force update hides the cancel button.
 */
package com.fennonia.sugarmall.app.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.Downloader;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class UpgradeDialogFragment extends DialogFragment {

    /**
     * Handles the check that runs after a download: true starts installation, while false only
     * shows a toast and does not dismiss.
     */
    private final DefaultObserver<Boolean> checkMd5Observer = new DefaultObserver<Boolean>() {
        @Override
        public void onNext(@NonNull Boolean checkMd5) {
            if (checkMd5) {
                startInstallActivity();
            } else {
                T.showShort(getContext(), getString(R.string.new_version_download_err));
            }
        }
    };

    private ProgressBar progressBar;
    private TextView progressTips;
    /**
     * These are filled from the arguments in onCreateView; download later overwrites path with the
     * cache file location.
     */
    private String newVersionUrl;
    private String md5;
    private String path;
    /**
     * Values travel in the arguments Bundle so they are restored when the fragment is recreated.
     * An updateType of "force", compared case-insensitively, selects the forced layout.
     */
    public static UpgradeDialogFragment create(String title, String description,
                                               String newVersionUrl, String md5, String updateType, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("newVersionUrl", newVersionUrl);
        bundle.putString("updateType", updateType);
        bundle.putString("md5", md5);
        bundle.putString("path", path);
        UpgradeDialogFragment dialogFragment = new UpgradeDialogFragment();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Returns "" when the file is missing or hashing throws, and checkMd5 counts that as a
     * mismatch.
     */
    private String getMd5ByFile(File file) {

        if (!file.exists()) {
            return "";
        }

        String value = "";

        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            // Maps the whole file read-only and feeds the mapping to the digest in a single
            // update.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digester.update(byteBuffer);
            // Signum 1 keeps the 16-byte digest positive. toString(16) drops leading zeros, so a
            // digest whose first byte is 0x0A gives 31 hex characters, and the loop pads it back
            // to 32.
            BigInteger bi = new BigInteger(1, digester.digest());
            value = bi.toString(16);
            while (value.length() < 32) {
                value = "0" + value;
            }
        } catch (Exception e) {
        }

        return value;
    }

    private boolean checkMd5(File file) {
        String fileMd5 = getMd5ByFile(file);
        Log.e("Downloader", "download over, file md5:" + fileMd5 + ", right md5:" + md5);

        // An empty hash always fails. The case-insensitive comparison lets an upper-case expected
        // md5 match the lower-case hex, and a null md5 gives false.
        return !TextUtils.isEmpty(fileMd5) && fileMd5.equalsIgnoreCase(md5);
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_versiontoup, null);
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog is dismissed and the bare
        // layout is returned.
        if (bundle == null) {
            dismiss();
            return view;
        }

        String title = bundle.getString("title");
        String description = bundle.getString("description");
        newVersionUrl = bundle.getString("newVersionUrl");
        md5 = bundle.getString("md5");
        path = bundle.getString("path");
        String updateType = bundle.getString("updateType");

        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);

        // Any value other than "force" falls through to the normal layout with its cancel button.
        if (updateType.equalsIgnoreCase("force")) {
            setForceUpdateView(view);
        } else {
            setNormalUpdateView(view);
        }

        // A null or empty description is replaced by the default text from resources.
        if ((description == null || TextUtils.isEmpty(description))) {
            description = view.getContext().getString(R.string.default_new_version_desc);
        }
        TextView descriptionView = view.findViewById(R.id.tv_version_desc);
        descriptionView.setText(description);

        progressBar = view.findViewById(R.id.pb_progressbar);
        progressTips = view.findViewById(R.id.tv_download_tips);

        Dialog dialog = getDialog();
        if (dialog == null) {
            return view;
        }
        Window window = dialog.getWindow();

        // A color of 0 is fully transparent, so only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        return view;

    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor an outside tap closes the dialog, so it ends only through the buttons
        // or the download flow.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Removes dimming and makes the window fill the screen; this runs in onStart, once the
            // dialog window exists.
            params.dimAmount = 0.0f;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

    }

    /**
     * The forced layout offers only the force button, so there is no way to cancel.
     */
    private void setForceUpdateView(final View view) {
        view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.btn_update).setVisibility(View.GONE);

        view.findViewById(R.id.btn_force_update).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_force_update).setOnClickListener(updateClickCallback);
    }

    private void setNormalUpdateView(final View view) {
        view.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_update).setVisibility(View.VISIBLE);

        view.findViewById(R.id.btn_update).setOnClickListener(updateClickCallback);
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Hides every button while downloading, so a second download cannot be started from this
     * dialog.
     */
    private void showProgress() {
        View view = getView();
        if (view == null) {
            dismiss();
            return;
        }

        view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.btn_update).setVisibility(View.GONE);

        view.findViewById(R.id.btn_force_update).setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressTips.setVisibility(View.VISIBLE);
    }

    private final DefaultObserver<Integer> apkDownloadCallback = new DefaultObserver<Integer>() {
        @Override
        public void onError(@NonNull Throwable e) {
            // A failed download shows a toast and closes the dialog without deleting the file.
            T.showShort(getContext(), getString(R.string.download_new_version_error));
            dismissAllowingStateLoss();
        }

        @Override
        public void onNext(@NonNull Integer percent) {
            // 101 marks a finished download, anything else is the progress
            if (percent == 101) {
                // Completion does not install directly; install first verifies the file's MD5.
                install();
            } else {
                progressBar.setProgress(percent);
            }
        }
    };

    private void download(String fileName) {
        Context context = getContext();

        if (context == null) {
            dismiss();
            return;
        }

        // Files go into an update folder under the app cache, which is created when it is missing.
        File cacheDir = context.getCacheDir();
        File dir = new File(cacheDir, "update");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir + File.separator + fileName);
        // Storing the path here lets install and later taps find the same file.
        path = file.getAbsolutePath();

        showProgress();
        Downloader.Companion.getDownloader().download(newVersionUrl, file, apkDownloadCallback);
    }

    private final View.OnClickListener updateClickCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The name is whatever follows the last "/". A URL ending in /app.apk gives app.apk, a
            // trailing "/" gives an empty name and the error toast, and a URL with no "/" is used
            // whole.
            String fileName = newVersionUrl.substring(newVersionUrl.lastIndexOf("/") + 1);
            if (TextUtils.isEmpty(fileName)) {
                T.showShort(getContext(), getString(R.string.update_error_try_later));
                dismissAllowingStateLoss();
                return;
            }

            // With no known path there is nothing to reuse, so a download starts.
            if (TextUtils.isEmpty(path)) {
                download(fileName);
                return;
            }

            File file = new File(path);

            // A file already at path is reused only when its MD5 matches; a mismatch or an error
            // in the check downloads it again. The hash runs on an io thread and the result is
            // handled on the main thread.
            if (file.exists()) {
                DefaultObserver<Boolean> observer = new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean checkMd5) {
                        if (checkMd5) {
                            startInstallActivity();
                        } else {
                            download(fileName);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        download(fileName);
                    }
                };

                Observable.fromCallable(() -> checkMd5(file))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {
                download(fileName);
            }
        }
    };

    private Intent makeInstallIntent(Context context, String path) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from the fragment's context whatever kind it is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // From API 24 the file has to be shared through a content URI. The app's FileProviders are
        // scanned for one whose authority ends with ".update_app.file_provider", and the last
        // match wins.
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_PROVIDERS);

                ProviderInfo[] providers = packageInfo.providers;

                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)
                            && provider.authority.endsWith(".update_app.file_provider")) {
                        authority = provider.authority;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
            Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Grants the installer read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a plain file URI is handed to the installer.
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }

        return intent;

    }

    private void install() {
        File file = new File(path);
        // Checked on an io thread; checkMd5Observer receives the result on the main thread.
        Observable.fromCallable(() -> checkMd5(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkMd5Observer);
    }

    private void startInstallActivity() {
        Context context = getContext();
        Intent intent = makeInstallIntent(context, path);
        context.startActivity(intent);
        // The dialog closes once the installer activity has been started.
        dismissAllowingStateLoss();
    }
}
