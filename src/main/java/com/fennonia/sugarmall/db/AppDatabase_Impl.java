/*
 * This class builds the SQLite open helper that creates the t_version_info table. It points the
 * invalidation tracker at that table and creates the DAO lazily, a single time per database.
 */
package com.fennonia.sugarmall.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's processor makes from AppDatabase (Room.databaseBuilder looks it up by this name): the
 * table of VersionInfo, with the DAO whose generated code is already in this package.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The field is volatile so that a thread reading it outside the lock sees a fully built DAO.
   */
  private volatile VersionDao _versionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 1 here must equal the version in AppDatabase's @Database annotation.
    SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // The key is the pair of version_code and app_md5, so the same version code with a
        // different md5 is stored as a separate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_version_info` (`do_update` INTEGER NOT NULL, `version_code` TEXT NOT NULL, `title` TEXT, `desc` TEXT, `update_type` TEXT, `file_size_kb` INTEGER NOT NULL, `apk_url` TEXT, `pop_times` INTEGER NOT NULL, `pop_interval` INTEGER NOT NULL, `network` TEXT, `create_time` TEXT, `app_md5` TEXT NOT NULL, `already_pop_times` INTEGER NOT NULL, `latest_pop_us` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`version_code`, `app_md5`))");
      }

      @Override
      public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to this table are what notify Room's observers.
    return new InvalidationTracker(this, "t_version_info");
  }

  @Override
  public void clearAllTables() {
    // This removes the rows but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `t_version_info`");
  }

  @Override
  public VersionDao versionDao() {
    // Double-checked locking: the unlocked test skips synchronisation once the DAO exists, and the
    // second test stops two threads from both creating it.
    if (_versionDao == null) {
      synchronized (this) {
        if (_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
      }
    }
    return _versionDao;
  }
}
