// Stand-in for an unidentified R8-renamed Material value type taken (twice) by the unused
// app.net.TabIndicatorHelper(start, end) constructor.
package Y3;

public final class e_2 {
}
