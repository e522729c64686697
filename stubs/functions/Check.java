// Stand-in for RxJava's Predicate (test) under the name app.net.Dispatcher uses; kept apart from
// io.reactivex.functions.Predicate because Dispatcher's test takes a nullable value.
package functions;

public interface Check {
    boolean test(Object value) throws Exception;
}
