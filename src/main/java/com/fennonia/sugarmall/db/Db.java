package com.fennonia.sugarmall.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's Room database; init runs once, from the Application.
 */
public class Db {
    private static final Db INSTANCE = new Db();

    private AppDatabase database;

    public static Db Ins() {
        return INSTANCE;
    }

    public void init(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "sugar_mall.db").build();
    }

    public VersionDao getVersionDao() {
        return database.versionDao();
    }
}
