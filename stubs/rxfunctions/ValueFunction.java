// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (io.reactivex.functions.Function).
package rxfunctions;

public interface ValueFunction {
    Object apply(Object value) throws Exception;
}
