/*
 * Exercises the version DAO against the app database built on the Robolectric application. Each
 * query runs through io(), which moves it onto a throwaway worker thread and rethrows the worker's
 * own exception. That lets plain and Single-returning queries be asserted the same way. The tests
 * cover insert-or-replace, pop-up counting, reportOver, the newest-version lookup, delete, and an
 * empty Single.
 */
package com.fennonia.sugarmall.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.room.rxjava3.EmptyResultSetException;

import com.fennonia.sugarmall.db.bean.VersionInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionDaoTest {
    private VersionDao dao;

    @Before
    public void setUp() {
        // Each test initialises the singleton on the current application before taking the DAO
        // from it.
        Db.Ins().init(RuntimeEnvironment.getApplication());
        dao = Db.Ins().getVersionDao();
    }

    /**
     * The title is derived as "v" plus the code, so version("2", ...) is titled "v2", as the first
     * test asserts.
     */
    private static VersionInfo version(String code, String md5, String created) {
        VersionInfo info = new VersionInfo();
        info.version_code = code;
        info.app_md5 = md5;
        info.create_time = created;
        info.title = "v" + code;
        return info;
    }

    /** Room refuses the main thread; the app queries on the io scheduler. */
    private static <T> T io(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (ExecutionException e) {
            // Unwraps the cause so callers see the DAO's own exception, which is what assertThrows
            // in anEmptyResultFailsTheSingle matches against.
            throw (Exception) e.getCause();
        } finally {
            // Shutting down in finally ends the worker thread after every call, whether the work
            // succeeded or threw.
            executor.shutdown();
        }
    }

    @Test
    public void storesAVersionAndCountsItsPopUps() throws Exception {
        VersionInfo stored = io(() -> {
            dao.insert(version("2", "md5-a", "2026-01-02"));
            dao.updatePopTime("md5-a", 1234L, 1);
            return dao.select("2", "md5-a");
        });
        assertEquals("v2", stored.title);
        assertEquals(1, stored.already_pop_times);
        assertEquals(1234L, stored.latest_pop_us);

        io(() -> {
            dao.reportOver("md5-a");
            return null;
        });
        // After reportOver the stored row is expected to read latest_pop_us as -1.
        assertEquals(-1L, io(() -> dao.select("md5-a").blockingGet()).latest_pop_us);
    }

    @Test
    public void insertReplacesTheSameVersionAndLastIsTheNewest() throws Exception {
        VersionInfo again = version("1", "md5-a", "2026-01-01");
        again.title = "again";
        io(() -> {
            dao.insert(version("1", "md5-a", "2026-01-01"));
            dao.insert(version("3", "md5-c", "2026-03-01"));
            dao.insert(again);
            return null;
        });

        assertEquals("again", io(() -> dao.select("1", "md5-a")).title);
        // Re-inserting version 1 after version 3 does not make it the last one; the newest is
        // still expected to be version 3.
        assertEquals("3", io(() -> dao.getLastVersionInfo().blockingGet()).version_code);

        io(() -> {
            dao.delete("1", "md5-a");
            return null;
        });
        // The plain select returns null for a missing row, while the Single form in the next test
        // fails instead.
        assertNull(io(() -> dao.select("1", "md5-a")));
    }

    @Test
    public void anEmptyResultFailsTheSingle() {
        assertThrows(EmptyResultSetException.class, () -> io(() -> dao.select("none").blockingGet()));
    }
}
