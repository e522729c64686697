// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (io.reactivex.functions.Consumer).
package rxfunctions;

public interface ValueConsumer {
    void accept(Object value) throws Exception;
}
