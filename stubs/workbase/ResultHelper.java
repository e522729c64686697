// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (kotlin.Result failure creation).
package workbase;

public final class ResultHelper {
    private ResultHelper() {
    }

    public static Object createFailure(Throwable exception) {
        return exception;
    }
}
