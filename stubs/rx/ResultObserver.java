// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (an RxJava Observer's onError).
package rx;

public interface ResultObserver {
    void onError(Throwable error);
}
