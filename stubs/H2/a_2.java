package H2;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.invalidation.m_2;

/**
 * Stand-in for Room.databaseBuilder under its short name.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T extends RoomDatabase> m_2<T> d(Context context, Class<T> klass, String name) {
        return new m_2<>(context, klass, name);
    }
}
