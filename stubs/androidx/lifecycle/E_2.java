// Stand-in for androidx.lifecycle.Observer as the obfuscated name androidx.lifecycle.E_2:
// o(value) = onChanged(value).
package androidx.lifecycle;

public interface E_2 extends Observer<Object> {
    void o(Object value);

    @Override
    default void onChanged(Object value) {
        o(value);
    }
}
