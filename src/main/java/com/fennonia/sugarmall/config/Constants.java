package com.fennonia.sugarmall.config;

import android.os.Environment;

import java.io.File;

/**
 * Keys of cached home data, and the settings the backends hand out at start (account and login
 * config), kept here for the whole process.
 */
public class Constants {
    /** preference keys of the cached home categories, icons and banner */
    public static final String HOME_CATE = "home_cate";
    public static final String HOME_ICON = "home_icon";
    public static final String SUGAR_HOME_BANNER = "sugar_home_banner";

    /** where shared images are saved to the gallery */
    public static final String IMAGE_SAVE_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "DCIM" + File.separator + "Camera" + File.separator;

    /** from the account config */
    public static String ADZONE_ID = "";
    public static String PDD_APP_SECRET = "";
    public static String PDD_CLIENT_ID = "";
    public static String VKEY = "";
    public static String qd_app_code = "";
    public static String qd_app_key = "";
    public static String qd_app_secret = "";
    public static String mob_template = "";

    /** from the article list */
    public static String about_us = "";
    public static String agreement = "";
    public static String agreement_privacy = "";
    public static String privacy = "";
    public static String college = "";
    public static String common_problem = "";
    public static String novice_tutorial = "";
    public static String official_announcement = "";
    public static String pull_new_activities = "";
    public static String system_article = "";
    public static String withdrawal_rules = "";
    public static String zero_buy = "";

    /** from the login config */
    public static String invite_code = "";
    public static String sms_type = "";
    public static String check_wechat = "";
    public static String kuaidian_key = "";
    public static String tuanyou_key = "";
    public static String shouru = "";
    public static String seconds_verify = "";
}
