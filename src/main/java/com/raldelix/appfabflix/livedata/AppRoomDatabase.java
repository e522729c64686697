/*
 * Holds one shared database named "client_database", created on the first getInstance call with a
 * WorkCleanup built from the caller's context added to the builder. Subclasses supply the three
 * data accessors. onSchemaOpen records the opened database and then starts invalidation tracking
 * on it.
 */
package com.raldelix.appfabflix.livedata;

import app.m3u.query.DelegatingHandler;
import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistStore;
import app.m3u.query.WorkCleanup;

import storage.ViewFinder;

import android.content.Context;

import androidx.lifecycle.D_2;

import app.invalidation.m_2;
import app.invalidation.n_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppRoomDatabase extends n_2 {
    public static volatile AppRoomDatabase instance;
    public final D_2 liveData = new D_2();

    /**
     * Double-checked locking: the outer check skips the lock once the database is built, and the
     * inner one stops two threads that both saw null from building it twice; volatile publishes
     * the finished instance.
     */
    public static AppRoomDatabase getInstance(final Context context) {
        if (instance == null)
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // The application context is used so the singleton never holds on to an
                    // Activity.
                    m_2 builder = ViewFinder.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, "client_database");
                    builder.l = false;
                    builder.m = true;
                    builder.d.add(new WorkCleanup(context));
                    builder.l = false;
                    builder.m = true;
                    AppRoomDatabase database = (AppRoomDatabase) builder.b();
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
