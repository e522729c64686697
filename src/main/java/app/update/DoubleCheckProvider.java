package app.update;

/**
 * This class wraps an instance provider and guarantees that the same instance
 * is always returned.
 */
public final class DoubleCheckProvider implements Provider2 {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2 delegate;
    public volatile Object instance;

    /**
     * An already wrapped provider is returned unchanged, so an instance is never cached twice.
     */
    public static Provider2 wrap(Provider2 delegate) {
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider provider = new DoubleCheckProvider();
        // UNINITIALIZED, not null, marks the empty state. A delegate may therefore return null,
        // and that null is cached.
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    /**
     * Returns an instance. If there is no instance created, calls delegate to
     * create an instance. Otherwise returns a singleton.
     */
    @Override
    public Object get() {
        // The volatile field is read once without the lock. The lock is taken only until the first
        // instance is stored.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // delegate.get may call back into get on the same thread, because the lock is
                    // reentrant.
                    result = delegate.get();
                    Object currentInstance = instance;

                    // A recursive call that stored a different result points to a circular dependency.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    // Store the created instance and drop the delegate, which is no longer needed.
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
