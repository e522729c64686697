// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private in
// androidx.core) under the made-up name app.playlist.DirectionAlgorithm: check(text, start) gives
// 0 (LTR), 1 (RTL) or 2 (unknown) (app.playlist.PlaylistLoader.acceptsText).
package app.playlist;

public interface DirectionAlgorithm {
    int check(CharSequence text, int start);
}
