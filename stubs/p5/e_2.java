// Stand-in for a Kotlin value pair as the obfuscated name p5.e_2 (kotlin.collections.IndexedValue):
// c = the index, d = the value.
package p5;

public final class e_2 {
    public final Object c;
    public final Object d;

    public e_2(Object index, Object value) {
        this.c = index;
        this.d = value;
    }
}
