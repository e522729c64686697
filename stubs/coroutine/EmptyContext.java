// Stand-in for kotlin's EmptyCoroutineContext under the made-up name coroutine.EmptyContext
// (ActivityAllMoviesOld): INSTANCE = EmptyCoroutineContext.INSTANCE.
package coroutine;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
