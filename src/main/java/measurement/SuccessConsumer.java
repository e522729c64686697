package measurement;

import io.reactivex.functions.Consumer;

/**
 * Answer of the app's backend to a playlist registration (app.dispatch2.DispatchTask kind 11). The answer is JSON the app does not read; the kind only tells the callers apart.
 */
public final class SuccessConsumer implements Consumer<Object> {
    public final int kind;

    public SuccessConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
