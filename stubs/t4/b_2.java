// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a Guava/GMS immutable-list copy: q).
package t4;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static Object q(List<?> list) {
        return Collections.unmodifiableList(list);
    }
}
