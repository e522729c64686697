package app.invalidation;

import util.InvalidationHelper;

/**
 * Source of an InvalidationHelper, implemented by the helper base classes alongside
 * InvalidationHelper.
 */
public interface HelperProvider {
    InvalidationHelper createHelper();
}
