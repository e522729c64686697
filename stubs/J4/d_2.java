// Stand-in for RxJava's OnErrorNotImplementedException (final) under its R8 name; f6.d_2.n turns it
// into the real one.
package J4;

public class d_2 extends RuntimeException {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
