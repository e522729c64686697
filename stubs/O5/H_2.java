// Stand-in for kotlinx-coroutines' ReadonlyStateFlow as the obfuscated name O5.H_2: a read-only
// view of a V_2.
package O5;

public final class H_2 {
    public final V_2 state;
    public final int kind;

    public H_2(V_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public Object getValue() {
        return state.getValue();
    }
}
