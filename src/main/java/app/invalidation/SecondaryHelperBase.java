package app.invalidation;

import util.InvalidationHelper;

/**
 * Same shape as MultiInstanceHelperBase: an InvalidationHelper that is also a HelperProvider.
 */
public abstract class SecondaryHelperBase
        implements InvalidationHelper, HelperProvider {}
