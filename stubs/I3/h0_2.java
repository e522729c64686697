// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (a GMS measurement token).
package I3;

public class h0_2 {
}
