/*
 * Asks for confirmation before emptying the app cache. show() attaches the dialog under a fixed
 * tag. onCreateView fills the shared common dialog layout with a title, a question and two button
 * labels. The confirm button passes the context's cache directory to delete, shows a short toast
 * and dismisses. The close and cancel buttons only dismiss.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.utils.T;

import java.io.File;

/**
 * Asks to clear the app's cache (the settings' "clear cache" row); confirm deletes the cache directory's files.
 */
public class ClearCache extends DialogFragment {

    public static void show(FragmentManager manager) {
        new ClearCache().show(manager, "clear cache");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with other dialogs, so every text here is set in code rather than
        // taken from the layout.
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.dialogCommonTitle)).setText("清除缓存");
        ((TextView) view.findViewById(R.id.dialogCommonContent)).setText("确定清除缓存吗？");
        ((TextView) view.findViewById(R.id.dialogCommonBtn1)).setText("取消");
        ((TextView) view.findViewById(R.id.dialogCommonBtn2)).setText("确定");
        view.findViewById(R.id.dialogCommonClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialogCommonBtn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialogCommonBtn2).setOnClickListener(v -> {
            // delete empties the app's cache directory but leaves the directory itself in place,
            // so code that later writes into getCacheDir still finds it.
            delete(requireContext().getCacheDir());
            T.showShort(requireContext(), "缓存已清除");
            dismiss();
        });
        return view;
    }

    /** Deletes what the directory holds, the directory itself staying. */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            // A subdirectory is emptied first because File.delete removes only an empty directory.
            // For cache/a/b.txt, b.txt goes first and then a. The results of delete are ignored,
            // so a file that cannot be removed just stays.
            if (file.isDirectory()) delete(file);
            file.delete();
        }
    }
}
