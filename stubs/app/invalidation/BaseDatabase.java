package app.invalidation;

import androidx.room.RoomDatabase;

/**
 * Stand-in for Room's RoomDatabase under its readable name, with the invalidation tracker as a
 * field (n_2 is the same thing under its short name).
 */
public abstract class BaseDatabase extends RoomDatabase {
    public final x1.j invalidationTracker = new x1.j(getInvalidationTracker());
}
