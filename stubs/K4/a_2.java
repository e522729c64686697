// Stand-in for RxJava's io.reactivex.functions.Action under its R8 name (run = the real run).
package K4;

public interface a_2 extends io.reactivex.functions.Action {
}
