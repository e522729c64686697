// Stand-in for a static helper class that R8 merged out of several libraries, under its R8 name:
// a(factory, kClass, extras) and b(factory, class, extras) are the default bodies of
// ViewModelProvider.Factory.create(KClass, CreationExtras) and create(Class, CreationExtras);
// q(sb, a, b) = sb.append(a).append(b).toString(); x(o) is a no-op null check.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class u0_2 {
    private u0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <V extends ViewModel> V a(Z factory, kotlin.jvm.internal.d_2 modelClass, CreationExtras extras) {
        return (V) factory.create((Class<ViewModel>) modelClass.jClass, extras);
    }

    @SuppressWarnings("unchecked")
    public static <V extends ViewModel> V b(Z factory, Class<?> modelClass, CreationExtras extras) {
        return (V) factory.create((Class<ViewModel>) modelClass);
    }

    public static String q(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static void x(Object o) {
    }

    /** n(value, prefix) = prefix + value (an R8 string-concatenation outline). */
    public static String n(int value, String prefix) {
        return prefix + value;
    }
}
