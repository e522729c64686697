package app.invalidation;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import com.raldelix.appfabflix.helpers.JsonHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Context element registered under a shared key; wraps a context value
 * and holds a counter.
 */
public final class KeyedContextElement
        implements CoroutineContext.Element {

    public final ContinuationInterceptor delegate;
    public final AtomicInteger counter;

    /**
     * Shared by every instance, so getKey returns the same key for all of them.
     */
    public static final CoroutineContext.Key<KeyedContextElement> KEY = new CoroutineContext.Key<KeyedContextElement>() {
    };

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    // get(Key)
    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> responseStamp) {
        return JsonHelper.getElement(this, responseStamp);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext grouping) {
        return JsonHelper.plusContext(this, grouping);
    }

    @Override
    public final <R> R fold(
            R taxDelta,
            Function2<? super R, ? super CoroutineContext.Element, ? extends R> nodeFn) {
        // A single element: nodeFn is called once with the accumulator and this element, and its
        // result is returned.
        return nodeFn.invoke(taxDelta, this);
    }

    // minusKey(Key)
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> validity) {
        return JsonHelper.minusContextKey(this, validity);
    }

    public KeyedContextElement(ContinuationInterceptor ctx) {
        this.delegate = ctx;
        // Every new element starts its counter at zero; the context is stored as given.
        this.counter = new AtomicInteger(0);
    }
}
