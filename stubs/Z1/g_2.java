// Stand-in for androidx.paging's HintHandler.State (internal to paging): the prepend (c) and
// append (d) hint flows and the lock that guards them. Built by app.iptv.portal.PortalClient.
package Z1;

import java.util.concurrent.locks.ReentrantLock;

public class g_2 {
    public Object c;
    public Object d;
    public ReentrantLock g;
}
