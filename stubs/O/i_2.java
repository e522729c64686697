// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (androidx.core ContentInfoCompat
// around its compat wrapper).
package O;

public class i_2 {
    public final Z1.j compat;

    public i_2(Z1.j compat) {
        this.compat = compat;
    }
}
