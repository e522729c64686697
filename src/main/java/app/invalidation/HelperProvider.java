package app.invalidation;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Source of a SupportSQLiteOpenHelper, implemented by the helper base classes alongside
 * SupportSQLiteOpenHelper.
 */
public interface HelperProvider {
    SupportSQLiteOpenHelper createHelper();
}
