// Stand-in for R8-renamed GMS measurement code (a delayed runnable of the trigger host):
// b(delayMs) schedules it. Nothing runs here.
package I3;

public class U0_2 {
    public U0_2(O0_2 host, q0_2 service, int kind) {
    }

    public void b(long delayMs) {
    }
}
