// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a GMS function: h = apply).
package O3;

public interface b_2 {
    Object h(i_2 value);
}
