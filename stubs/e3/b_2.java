// Stand-in for an unidentified R8-renamed library value built with an int, returned by
// app.net.TabIndicatorHelper.get() (a Provider); nothing reads it.
package e3;

public final class b_2 {
    public final int value;

    public b_2(int value) {
        this.value = value;
    }
}
