package app.invalidation;

import util.InvalidationHelper;

/**
 * Base for helpers that are both an InvalidationHelper and a HelperProvider.
 */
public abstract class MultiInstanceHelperBase
        implements InvalidationHelper, HelperProvider {}
