// Stand-in for an unidentified R8-renamed holder of a static int, read (and unused) by
// app.media.SwitchHandler.createSource.
package c5;

public final class a_2 {
    public static int c;
}
