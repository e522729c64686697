// Stand-in for androidx.paging's HintHandler.HintFlow (internal to paging): b is the flow of
// viewport hints. Used by app.iptv.portal.PortalClient.getHints.
package p1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class x_2 {
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    public final Flow<Object> b = state;
}
