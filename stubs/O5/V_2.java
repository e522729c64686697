// Stand-in for kotlinx-coroutines' MutableStateFlow as the obfuscated name O5.V_2:
// getValue() = value, g(expect, update) = compareAndSet (a null expect sets the value).
package O5;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class V_2 {
    public final MutableStateFlow<Object> flow;

    public V_2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean g(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }
}
