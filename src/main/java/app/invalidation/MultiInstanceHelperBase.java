package app.invalidation;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Base for helpers that are both a SupportSQLiteOpenHelper and a HelperProvider.
 */
public abstract class MultiInstanceHelperBase
        implements SupportSQLiteOpenHelper, HelperProvider {}
