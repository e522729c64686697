// Stand-in for an unidentified R8-merged library holder of one static value, returned by
// app.net.Dispatcher.get() (a Provider); nothing reads it.
package defaults;

public final class DefaultValues {
    public static Object value;
}
