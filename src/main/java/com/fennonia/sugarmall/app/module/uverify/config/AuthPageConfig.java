package com.fennonia.sugarmall.app.module.uverify.config;

/**
 * desc    : 定制授权页配置抽象接口
 */
public interface AuthPageConfig {
    /**
     * 配置授权页
     */
    void configAuthPage();

    /**
     * 恢复调整授权页
     */
    void onResume();

    /**
     * 释放资源
     */
    void release();
}
