// Stand-in for Material's ViewUtils.RelativePadding under the made-up name layout.InitialPadding
// (start, end, bottom as the view had them; app.playlist.PlaylistLoader).
package layout;

public final class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
