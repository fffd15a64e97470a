/*
 * Stores and reads VersionInfo rows in the SQLite table t_version_info through Room, implementing
 * VersionDao. Writes go through one insertion adapter and three shared prepared statements that
 * are set up once in the constructor; each write binds its arguments, runs inside a transaction,
 * and then hands the statement back for reuse. Reads map all fifteen columns onto a new
 * VersionInfo by looking up column indices by name. The two Single-returning reads run their query
 * only when subscribed and fail with EmptyResultSetException when no row matches, while the
 * two-argument select runs immediately and returns null instead.
 */
package com.fennonia.sugarmall.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennonia.sugarmall.db.bean.VersionInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VersionDao_Impl implements VersionDao {
  /**
   * Database every statement and transaction in this class runs against; it is also passed to each
   * adapter and shared statement so they compile against the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert; the bind order inside it must
   * match the column list of its query.
   */
  private final EntityInsertionAdapter<VersionInfo> __insertionAdapterOfVersionInfo;

  /**
   * Reusable UPDATE statement for updatePopTime; callers acquire it, bind three arguments and must
   * release it afterwards so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePopTime;

  /**
   * Reusable DELETE statement for delete, keyed on both version_code and app_md5.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable UPDATE statement for reportOver, which takes only the app_md5 argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfReportOver;

  /**
   * Only the SQL text and binding logic are wired up here; the database work runs later, when the
   * DAO methods are called.
   */
  public VersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionInfo = new EntityInsertionAdapter<VersionInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a primary key or unique
        // constraint overwrites it instead of making the insert fail, so inserting the same
        // version again updates it in place.
        return "INSERT OR REPLACE INTO `t_version_info` (`do_update`,`version_code`,`title`,`desc`,`update_type`,`file_size_kb`,`apk_url`,`pop_times`,`pop_interval`,`network`,`create_time`,`app_md5`,`already_pop_times`,`latest_pop_us`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column order of the INSERT text, from 1 for do_update to 15
      // for path; changing one list without the other would write values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final VersionInfo entity) {
        // The boolean is stored as integer 1 or 0, and the read paths turn any nonzero value back
        // into true.
        statement.bindLong(1, entity.do_update ? 1L : 0L);
        // Each String field goes through bindNull when it is null and bindString otherwise, so
        // null fields become SQL NULL.
        if (entity.version_code == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.version_code);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        if (entity.desc == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.desc);
        }
        if (entity.update_type == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.update_type);
        }
        // Primitive fields cannot be null, so they are bound directly; an unset file_size_kb is
        // stored as 0.
        statement.bindLong(6, entity.file_size_kb);
        if (entity.apk_url == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.apk_url);
        }
        // The int fields pop_times and pop_interval widen to long for bindLong and are read back
        // with getInt.
        statement.bindLong(8, entity.pop_times);
        statement.bindLong(9, entity.pop_interval);
        if (entity.network == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.network);
        }
        if (entity.create_time == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.create_time);
        }
        if (entity.app_md5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.app_md5);
        }
        statement.bindLong(13, entity.already_pop_times);
        // latest_pop_us is the same column that updatePopTime sets and reportOver overwrites with
        // -1.
        statement.bindLong(14, entity.latest_pop_us);
        if (entity.path == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.path);
        }
      }
    };
    // Updates every row whose app_md5 matches, not just one row, so two versions sharing an md5
    // would both be changed.
    this.__preparedStmtOfUpdatePopTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE t_version_info SET latest_pop_us = ?, already_pop_times = ? WHERE app_md5 = ?";
        return _query;
      }
    };
    // Both conditions must match; since a comparison with NULL is never true in SQL, passing null
    // for either argument deletes nothing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM t_version_info WHERE version_code = ? and app_md5 = ?";
        return _query;
      }
    };
    // Sets latest_pop_us to the fixed value -1 on every row with the given app_md5 and leaves
    // already_pop_times unchanged.
    this.__preparedStmtOfReportOver = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE t_version_info SET latest_pop_us = -1 WHERE app_md5 = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction. setTransactionSuccessful is reached only if the insert
   * did not throw, and endTransaction in finally then commits or rolls back, so a failed insert
   * leaves the table unchanged.
   */
  @Override
  public void insert(final VersionInfo version) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionInfo.insert(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds latestPopUs to placeholder 1, times to 2 and appMd5 to 3. For example,
   * updatePopTime("abc", 5000, 2) sets latest_pop_us = 5000 and already_pop_times = 2 on rows
   * whose app_md5 is 'abc'; a null appMd5 matches no row.
   */
  @Override
  public void updatePopTime(final String appMd5, final long latestPopUs, final int times) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePopTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, latestPopUs);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, times);
    _argIndex = 3;
    if (appMd5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appMd5);
    }
    // Binding happens before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when execution throws, so the
      // shared statement is always handed back for the next caller.
      __preparedStmtOfUpdatePopTime.release(_stmt);
    }
  }

  /**
   * Removes rows matching both versionCode and md5, following the same acquire, bind, transaction
   * and release steps as updatePopTime.
   */
  @Override
  public void delete(final String versionCode, final String md5) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (versionCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionCode);
    }
    _argIndex = 2;
    if (md5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, md5);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * The single argument selects which rows get the -1 marker; a null appMd5 updates no row because
   * NULL never compares equal.
   */
  @Override
  public void reportOver(final String appMd5) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReportOver.acquire();
    int _argIndex = 1;
    if (appMd5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appMd5);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReportOver.release(_stmt);
    }
  }

  /**
   * Returns the first row when sorted by create_time descending. create_time is a text column, so
   * rows are ordered by string comparison: for example "9" sorts before "10" in descending order.
   */
  @Override
  public Single<VersionInfo> getLastVersionInfo() {
    final String _sql = "SELECT * FROM t_version_info ORDER BY create_time  DESC";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs inside call(), so nothing touches the database until the Single is
    // subscribed, and each new subscription runs the query again.
    return RxRoom.createSingle(new Callable<VersionInfo>() {
      @Override
      public VersionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so the column order of SELECT * does not matter;
          // a column missing from the table throws here before any row is read.
          final int _cursorIndexOfDoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "do_update");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "update_type");
          final int _cursorIndexOfFileSizeKb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_kb");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
          final int _cursorIndexOfPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_times");
          final int _cursorIndexOfPopInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_interval");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfAppMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_md5");
          final int _cursorIndexOfAlreadyPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "already_pop_times");
          final int _cursorIndexOfLatestPopUs = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_pop_us");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final VersionInfo _result;
          // Only the first row is read; any further rows from the sort are ignored.
          if (_cursor.moveToFirst()) {
            _result = new VersionInfo();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDoUpdate);
            // Any nonzero stored value becomes true, matching the 1 or 0 written by the insertion
            // adapter.
            _result.do_update = _tmp != 0;
            // Text columns are checked with isNull first so SQL NULL becomes a Java null instead
            // of being read through getString.
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.version_code = null;
            } else {
              _result.version_code = _cursor.getString(_cursorIndexOfVersionCode);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateType)) {
              _result.update_type = null;
            } else {
              _result.update_type = _cursor.getString(_cursorIndexOfUpdateType);
            }
            // Numeric columns are read without a null check; a NULL stored there is read as 0.
            _result.file_size_kb = _cursor.getLong(_cursorIndexOfFileSizeKb);
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _result.apk_url = null;
            } else {
              _result.apk_url = _cursor.getString(_cursorIndexOfApkUrl);
            }
            _result.pop_times = _cursor.getInt(_cursorIndexOfPopTimes);
            _result.pop_interval = _cursor.getInt(_cursorIndexOfPopInterval);
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _result.network = null;
            } else {
              _result.network = _cursor.getString(_cursorIndexOfNetwork);
            }
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _result.create_time = null;
            } else {
              _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            if (_cursor.isNull(_cursorIndexOfAppMd5)) {
              _result.app_md5 = null;
            } else {
              _result.app_md5 = _cursor.getString(_cursorIndexOfAppMd5);
            }
            _result.already_pop_times = _cursor.getInt(_cursorIndexOfAlreadyPopTimes);
            _result.latest_pop_us = _cursor.getLong(_cursorIndexOfLatestPopUs);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _result.path = null;
            } else {
              _result.path = _cursor.getString(_cursorIndexOfPath);
            }
          } else {
            _result = null;
          }
          // An empty table makes the Single signal EmptyResultSetException to the subscriber
          // instead of emitting null, which a Single cannot emit.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept because the same Single
          // may be subscribed again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected, since the Single
        // may run the query any number of times until then.
        _statement.release();
      }
    });
  }

  /**
   * Unlike the other reads, this runs at once on the calling thread and returns null when no row
   * matches both arguments.
   */
  @Override
  public VersionInfo select(final String versionCode, final String md5) {
    final String _sql = "SELECT * FROM t_version_info WHERE version_code = ? and app_md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (versionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionCode);
    }
    _argIndex = 2;
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    // The check comes after binding but before any database access, so a call made inside a
    // suspending transaction fails before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "do_update");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "update_type");
      final int _cursorIndexOfFileSizeKb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_kb");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
      final int _cursorIndexOfPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_times");
      final int _cursorIndexOfPopInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_interval");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAppMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_md5");
      final int _cursorIndexOfAlreadyPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "already_pop_times");
      final int _cursorIndexOfLatestPopUs = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_pop_us");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final VersionInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new VersionInfo();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDoUpdate);
        _result.do_update = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _result.version_code = null;
        } else {
          _result.version_code = _cursor.getString(_cursorIndexOfVersionCode);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateType)) {
          _result.update_type = null;
        } else {
          _result.update_type = _cursor.getString(_cursorIndexOfUpdateType);
        }
        _result.file_size_kb = _cursor.getLong(_cursorIndexOfFileSizeKb);
        if (_cursor.isNull(_cursorIndexOfApkUrl)) {
          _result.apk_url = null;
        } else {
          _result.apk_url = _cursor.getString(_cursorIndexOfApkUrl);
        }
        _result.pop_times = _cursor.getInt(_cursorIndexOfPopTimes);
        _result.pop_interval = _cursor.getInt(_cursorIndexOfPopInterval);
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _result.network = null;
        } else {
          _result.network = _cursor.getString(_cursorIndexOfNetwork);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfAppMd5)) {
          _result.app_md5 = null;
        } else {
          _result.app_md5 = _cursor.getString(_cursorIndexOfAppMd5);
        }
        _result.already_pop_times = _cursor.getInt(_cursorIndexOfAlreadyPopTimes);
        _result.latest_pop_us = _cursor.getLong(_cursorIndexOfLatestPopUs);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
      } else {
        _result = null;
      }
      // Only the first matching row is returned; a null argument matches no row, so null is
      // returned.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally together with the cursor because this method runs its
      // query only once per acquire.
      _statement.release();
    }
  }

  /**
   * md5 is bound when select is called, not when the Single is subscribed, so every subscription
   * queries the same value. If several rows share the md5, only the first row returned is used.
   */
  @Override
  public Single<VersionInfo> select(final String md5) {
    final String _sql = "SELECT * FROM t_version_info WHERE app_md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    // Same row mapping as getLastVersionInfo; an md5 with no matching row ends in
    // EmptyResultSetException on subscription.
    return RxRoom.createSingle(new Callable<VersionInfo>() {
      @Override
      public VersionInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "do_update");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "update_type");
          final int _cursorIndexOfFileSizeKb = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_kb");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
          final int _cursorIndexOfPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_times");
          final int _cursorIndexOfPopInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_interval");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfAppMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_md5");
          final int _cursorIndexOfAlreadyPopTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "already_pop_times");
          final int _cursorIndexOfLatestPopUs = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_pop_us");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final VersionInfo _result;
          if (_cursor.moveToFirst()) {
            _result = new VersionInfo();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDoUpdate);
            _result.do_update = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.version_code = null;
            } else {
              _result.version_code = _cursor.getString(_cursorIndexOfVersionCode);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateType)) {
              _result.update_type = null;
            } else {
              _result.update_type = _cursor.getString(_cursorIndexOfUpdateType);
            }
            _result.file_size_kb = _cursor.getLong(_cursorIndexOfFileSizeKb);
            if (_cursor.isNull(_cursorIndexOfApkUrl)) {
              _result.apk_url = null;
            } else {
              _result.apk_url = _cursor.getString(_cursorIndexOfApkUrl);
            }
            _result.pop_times = _cursor.getInt(_cursorIndexOfPopTimes);
            _result.pop_interval = _cursor.getInt(_cursorIndexOfPopInterval);
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _result.network = null;
            } else {
              _result.network = _cursor.getString(_cursorIndexOfNetwork);
            }
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _result.create_time = null;
            } else {
              _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            if (_cursor.isNull(_cursorIndexOfAppMd5)) {
              _result.app_md5 = null;
            } else {
              _result.app_md5 = _cursor.getString(_cursorIndexOfAppMd5);
            }
            _result.already_pop_times = _cursor.getInt(_cursorIndexOfAlreadyPopTimes);
            _result.latest_pop_us = _cursor.getLong(_cursorIndexOfLatestPopUs);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _result.path = null;
            } else {
              _result.path = _cursor.getString(_cursorIndexOfPath);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so no type converters are needed: every column maps directly to a
   * boolean, number or String field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
