package com.raldelix.appfabflix.livedata;

import app.m3u.query.DelegatingHandler;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistStore;
import app.m3u.query.WorkCleanup;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {
    public static volatile AppRoomDatabase instance;
    public final MutableLiveData liveData = new MutableLiveData();

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock build
     * the database only once.
     */
    public static AppRoomDatabase getInstance(final Context context) {
        if (instance == null)
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // Built against the application context under the name client_database.
                    RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, "client_database");
                    builder.fallbackToDestructiveMigration();
                    builder.addCallback(new WorkCleanup(context));
                    AppRoomDatabase database = builder.build();
                    instance = database;
                }
            }

        return instance;
    }

    public abstract ItemDataProvider getChannelDao();

    public abstract DelegatingHandler getEpgDao();

    public abstract PlaylistStore getUserDao();

    /** Called by the schema delegate once the database file is open. */
    public void onSchemaOpen(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
