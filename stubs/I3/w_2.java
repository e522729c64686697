// Stand-in for R8-renamed GMS measurement code (feature flags; L0 and N0 are the trigger-URI
// registration flags, read through q0_2.o.v).
package I3;

public final class w_2 {
    public static final w_2 L0 = new w_2();
    public static final w_2 N0 = new w_2();

    private w_2() {
    }
}
