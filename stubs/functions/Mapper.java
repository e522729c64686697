// Stand-in for RxJava's Function (apply) under the name app.net.Dispatcher uses; kept apart from
// io.reactivex.functions.Function because Dispatcher's apply takes a nullable value.
package functions;

public interface Mapper {
    Object apply(Object value) throws Exception;
}
