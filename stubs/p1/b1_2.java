// Stand-in for an unidentified R8-renamed interface (package of androidx.paging's renamed classes)
// implemented by app.net.NetworkHelper and TabIndicatorHelper, which override none of its members.
package p1;

public interface b1_2 {
}
