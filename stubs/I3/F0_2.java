// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (GMS measurement consent
// enum parsing: e(char) = the consent status of a one-letter code).
package I3;

public final class F0_2 {
    private F0_2() {
    }

    public static Object e(char code) {
        return code == '1' ? H0_2.GRANTED : code == '0' ? H0_2.DENIED : H0_2.UNINITIALIZED;
    }
}
