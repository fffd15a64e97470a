package com.fennonia.sugarmall.db;

import androidx.room.Dao;

import com.fennonia.sugarmall.db.bean.VersionInfo;

import io.reactivex.rxjava3.core.Single;

/**
 * Versions offered by the update check, and how often each was shown; VersionDao_Impl holds the SQL.
 */
@Dao
public interface VersionDao {
    void insert(VersionInfo version);

    void updatePopTime(String appMd5, long latestPopUs, int times);

    void delete(String versionCode, String md5);

    void reportOver(String appMd5);

    Single<VersionInfo> getLastVersionInfo();

    VersionInfo select(String versionCode, String md5);

    Single<VersionInfo> select(String md5);
}
