// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (io.reactivex.functions.BiFunction).
package rxfunctions;

public interface PairFunction {
    Object apply(Object first, Object second) throws Exception;
}
