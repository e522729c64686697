// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (io.reactivex.functions.BiConsumer).
package rxfunctions;

public interface PairConsumer {
    void accept(Object first, Object second) throws Exception;
}
