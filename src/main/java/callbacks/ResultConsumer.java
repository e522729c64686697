package callbacks;

import io.reactivex.functions.Consumer;

/**
 * Answer of the app's backend to a playlist registration (app.dispatch.DelayedTask kind 3). The answer is JSON the app does not read; the kind only tells the callers apart.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
