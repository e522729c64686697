/*
 * Runnable whose run always fails, because throwing null raises a NullPointerException.
 */
package imaging;

public final class NullThrowingRunnable implements Runnable {
    @Override
    public final void run() {
       throw null;
    }
}
