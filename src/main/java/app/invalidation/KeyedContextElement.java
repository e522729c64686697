/*
 * A coroutine context element whose getKey always returns the one static KEY, shared by every
 * instance. get, plus and minusKey hand this element and their argument to JsonHelper. fold
 * applies the function once to the accumulator and this element, so fold(acc, f) returns f(acc,
 * this).
 */
package app.invalidation;

import coroutine.ContextConstants;
import coroutine.ContextElement;
import coroutine.CoroutineContext;
import coroutine.Key;

import functions.FoldFunction;

import keys.ElementKey;

import com.raldelix.appfabflix.helpers.JsonHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Context element registered under a shared key; wraps a context value
 * and holds a counter.
 */
public final class KeyedContextElement
        implements ContextElement {

    public final ContextConstants delegate;
    /**
     * Starts at 0 in the constructor; the AtomicInteger lets threads update it without a lock.
     */
    public final AtomicInteger counter;

    public static final ElementKey KEY = new ElementKey();

    @Override
    public final Key getKey() {
        return KEY;
    }

    // get(Key)
    @Override
    public final CoroutineContext get(Key responseStamp) {
        return JsonHelper.getElement(this, responseStamp);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext grouping) {
        return JsonHelper.plusContext(this, grouping);
    }

    @Override
    public final Object fold(
            Object taxDelta,
            FoldFunction nodeFn) {
        return nodeFn.invoke(taxDelta, this);
    }

    // minusKey(Key)
    @Override
    public final ContextElement minusKey(Key validity) {
        return JsonHelper.minusContextKey(this, validity);
    }

    public KeyedContextElement(ContextConstants ctx) {
        this.delegate = ctx;
        this.counter = new AtomicInteger(0);
    }
}
