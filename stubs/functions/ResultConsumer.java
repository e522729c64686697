// Stand-in for RxJava's Consumer under the name app.net.Dispatcher uses (accept = the real accept).
package functions;

import io.reactivex.functions.Consumer;

public interface ResultConsumer extends Consumer<Object> {
}
