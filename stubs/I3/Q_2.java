// Stand-in for R8-renamed GMS measurement code (the logger: o = error, H = warning, L = verbose;
// static o(text) wraps a log argument). Logs nothing.
package I3;

public class Q_2 {
    public final Level o = new Level();
    public final Level H = new Level();
    public final Level L = new Level();

    public static S_2 o(String value) {
        return new S_2(value);
    }

    public static class Level {
        public void b(Object value, String message) {
        }

        public void d(String message, Object first, Object second) {
        }

        public void e(String message, Object first, Object second, Object third) {
        }
    }
}
