package app.invalidation;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Same shape as MultiInstanceHelperBase: a SupportSQLiteOpenHelper that is also a HelperProvider.
 */
public abstract class SecondaryHelperBase
        implements SupportSQLiteOpenHelper, HelperProvider {}
