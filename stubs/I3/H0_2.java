// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement consent status).
package I3;

public enum H0_2 {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
