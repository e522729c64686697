// Stand-in for kotlin.jvm.internal.ClassReference (a KClass) under its R8 name, as the class
// argument of the letter-named factory method r (see androidx.lifecycle.Z).
package kotlin.jvm.internal;

public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
