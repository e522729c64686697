// Stand-in for RxJava's io.reactivex.functions.Consumer under another R8 name (accept = the real
// accept); implemented by app.media.SwitchHandler and app.net.TabIndicatorHelper.
package e5;

public interface a_2 extends io.reactivex.functions.Consumer<Object> {
}
