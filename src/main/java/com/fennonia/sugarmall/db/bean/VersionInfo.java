package com.fennonia.sugarmall.db.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * 版本信息
 */
@Entity(tableName = "t_version_info", primaryKeys = {"version_code","app_md5"})
public class VersionInfo {

    /// 以下字段服务端返回
    public boolean do_update;
    /**
     * 版本号
     */
    @NonNull
    public String version_code ="";
    /**
     * 标题
     */
    public String title = "";
    /**
     * 一句话描述
     */
    public String desc = "";

    /**
     * 更新类型
     */
    public String update_type = "force";

    /**
     * 文件大小(kb)
     */
    public long file_size_kb = 0;
    /**
     * Apk下载地址
     */
    public String apk_url = "";
    /**
     *  需要弹出次数
     */
   public  int pop_times = 0;
    /**
     * 弹出时间间隔
     */
   public  int pop_interval = 1;
    /**
     *  允许使用的网络：all 全部；wifi
     */
   public  String network = "all";
    /**
     * 生效时间
     */
   public  String create_time = "";

    ////以下字段本地保存
    /**
     * 应用程序文件MD5值
     */
    @NonNull
    public String app_md5 = "";
    /**
     * 已经弹出次数
     */
    public int already_pop_times = 0;
    /**
     * 最近一次弹出时间
     */
    public long latest_pop_us = 0;
    /**
     * 文件路径：为空表示未下载
     */
    public String path = "";

}
