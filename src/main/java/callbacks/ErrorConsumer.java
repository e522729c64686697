package callbacks;

import io.reactivex.functions.Consumer;

/**
 * Failure of a playlist registration with the app's backend (app.dispatch.DelayedTask kind 3). The registration is fire-and-forget, so the failure is dropped; the kind only tells the callers apart.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
