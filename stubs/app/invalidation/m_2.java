package app.invalidation;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Room's RoomDatabase.Builder under its short name, with its settings as fields:
 * j = allowMainThreadQueries, l = requireMigration, m = allowDestructiveMigrationOnDowngrade,
 * d = callbacks; b = build.
 */
public final class m_2<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public boolean j;
    public boolean l = true;
    public boolean m;
    public final List<RoomDatabase.Callback> d = new ArrayList<>();

    public m_2(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }

    public T b() {
        if (j) {
            allowMainThreadQueries();
        }
        if (!l) {
            fallbackToDestructiveMigration();
        }
        if (m) {
            fallbackToDestructiveMigrationOnDowngrade();
        }
        for (RoomDatabase.Callback callback : d) {
            addCallback(callback);
        }
        return build();
    }
}
