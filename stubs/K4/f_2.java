// Stand-in for RxJava's io.reactivex.functions.Consumer under its R8 name (accept = the real
// accept), so an implementation can be passed to subscribe().
package K4;

public interface f_2 extends io.reactivex.functions.Consumer<Object> {
}
