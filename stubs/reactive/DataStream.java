// Stand-in for an RxJava Observable under the readable made-up name reactive.DataStream (the
// result of categories.CategoryFilter.fetch): an Observable over the source it wraps.
package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class DataStream<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public DataStream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}
