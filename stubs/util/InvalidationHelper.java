package util;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for SupportSQLiteOpenHelper under a made-up name.
 */
public interface InvalidationHelper extends SupportSQLiteOpenHelper {
}
