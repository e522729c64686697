package app.m3u.query;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Callback of client_database: it keeps the application context the database was opened with.
 * Room creates and opens the tables itself (SchemaCallback), so nothing more is done here.
 */
public final class WorkCleanup extends RoomDatabase.Callback {
    public final Context context;

    public WorkCleanup(Context context) {
        this.context = context;
    }
}
