// Stand-in for RxJava's io.reactivex.functions.Consumer under the readable made-up name
// consumers.ResultConsumer (accept without checked exceptions), so an implementation can be passed
// to subscribe() (the Xtream import consumers of app.playlist3).
package consumers;

public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
