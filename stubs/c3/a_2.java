// Stand-in for an unidentified R8-renamed library holder of one static value, returned by
// app.net.NetworkHelper.get() (a Provider); nothing reads it.
package c3;

public final class a_2 {
    public static Object f;
}
