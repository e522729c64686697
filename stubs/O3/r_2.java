// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a GMS list holder).
package O3;

public class r_2 {
}
