/*
 * Room database at schema version 1 with a single table of VersionInfo rows; versionDao is the way
 * to reach it.
 */
package com.fennonia.sugarmall.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fennonia.sugarmall.db.bean.VersionInfo;

@Database(entities = {VersionInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract VersionDao versionDao();
}
