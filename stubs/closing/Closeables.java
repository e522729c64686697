// Stand-in for Kotlin's internal kotlin.io.CloseableKt.closeFinally. MultiTaskRunnable kind 26.
package closing;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                // Wrapped here; Kotlin's closeFinally rethrows the close error unchanged.
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
