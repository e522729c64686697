package measurement;

import io.reactivex.functions.Consumer;

/**
 * Failure of a playlist registration with the app's backend (app.dispatch2.DispatchTask kind 11). The registration is fire-and-forget, so the failure is dropped.
 */
public final class FailureConsumer implements Consumer<Object> {
    public final int kind;

    public FailureConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
