// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its R8 name, with its methods under
// their letters: a(Class) = create(Class), f(Class, extras) = create(Class, CreationExtras),
// r(KClass, extras) = create(KClass, CreationExtras) (lifecycle 2.8). The real create methods hand
// on to them, so an implementation works wherever lifecycle asks for a Factory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface Z extends ViewModelProvider.Factory {
    /** Lifecycle's default: a factory that only takes extras does not support create(Class). */
    default ViewModel a(Class<?> modelClass) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    default ViewModel f(Class<?> modelClass, r0.c_2 extras) {
        return a(modelClass);
    }

    default ViewModel r(kotlin.jvm.internal.d_2 modelClass, r0.d_2 extras) {
        return f(modelClass.jClass, extras);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) f(modelClass, r0.c_2.of(extras));
    }
}
