// Stand-in for androidx.paging's SingleRunner.CancelIsolatedRunnerException (internal to paging):
// c is the runner that cancelled the job. Caught by app.iptv.portal.PortalClient.runExclusive.
package p1;

import java.util.concurrent.CancellationException;

public class U0_2 extends CancellationException {
    public final Object c;

    public U0_2(Object runner) {
        super("Cancelled isolated runner");
        this.c = runner;
    }
}
