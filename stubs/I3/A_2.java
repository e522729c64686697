// Stand-in for okio's AsyncTimeout.awaitTimeout under its R8 name: k() returns the node that timed
// out, or the head when the watchdog should stop. This copy keeps no queue, so it returns the head
// and the watchdog (imaging.NamedThread kind 2) ends.
package I3;

public final class A_2 {
    private A_2() {
    }

    public static k6.d_2 k() throws InterruptedException {
        return k6.d_2.l;
    }
}
