package storage;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.invalidation.m_2;

/**
 * Stand-in for Room.databaseBuilder under another name.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends RoomDatabase> m_2<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // Unlike Room.databaseBuilder, this method itself does not reject a null or blank name.
        return new m_2<>(context, klass, name);
    }
}
