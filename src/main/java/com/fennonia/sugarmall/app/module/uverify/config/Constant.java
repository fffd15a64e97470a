package com.fennonia.sugarmall.app.module.uverify.config;

/**
 * desc    : 一键登录授权页常量
 */
public class Constant {

    /**
     * How the one-key login page is customised: views built in code, or an XML layout.
     */
    public enum UI_TYPE {
        CUSTOM_VIEW,
        CUSTOM_XML
    }
}
