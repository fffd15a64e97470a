/*
 * Writes, clears and reads plain-text clipboard content through ClipboardManager, showing a toast
 * after each copy. copyStr, copyString and clearClipboard always set a non-null label.
 * getClipboard returns "" whenever the current clip has any label, so text they place reads back
 * as empty.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fennonia.sugarmall.utils.T;

import java.util.Random;

public class ClipboardUtils {
    /**
     * 复制文本信息到粘贴板
     */
    public static void copyStr(String copyStr, Activity context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is "q_sugar|" plus a random number from 0 to 9998, e.g. "q_sugar|42". The
        // toast uses the application context.
        cm.setPrimaryClip(ClipData.newPlainText("q_sugar|" + new Random().nextInt(9999), copyStr));
        T.showShortBottom(context.getApplicationContext(), "复制成功");
    }

    /**
     * 复制文本信息到粘贴板
     *
     * @param context 上下文
     * @param copy    文案
     * @param tip     提示语,为空则是复制成功
     */
    public static void copyString(Context context, String copy, String tip) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("q_sugar|" + new Random().nextInt(999999), copy);
        clipboard.setPrimaryClip(clip);
        // A null or empty tip falls back to the default success message.
        if (tip == null || tip.equals("")) {
            T.showShortBottom(context, "复制文案成功");
        } else {
            T.showShortBottom(context, tip);
        }
    }

    /**
     * 复制文本信息到粘贴板
     *
     * @param context 上下文
     * @param copy    文案
     * @param label   标签
     */
    public static void copyStringWithLabel(Context context, String copy, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, copy);
        clipboard.setPrimaryClip(clip);
        T.showShortBottom(context, "复制文案成功");
    }

    /**
     * 清除粘贴板
     */
    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", ""));
    }

    /**
     * 获取粘贴板的内容，带标签的内容返回空串
     */
    public static String getClipboard(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        // The label check comes first, so a labelled clip returns "" before its text is examined;
        // only unlabelled clips reach the item lookup.
        if (cmb.getPrimaryClipDescription() != null) {
            if (cmb.getPrimaryClipDescription().getLabel() != null) {
                return "";
            }
        }
        if (clipData == null) {
            return "";
        }
        // Only the first item is read; getText() is null for an item that holds only an intent or
        // a URI.
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return "";
        }
        if (item.getText() == null) {
            return "";
        }
        return item.getText().toString();
    }
}
