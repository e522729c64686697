// Stand-in for ViewModelProvider.Factory's extras methods under the names app.net.Dispatcher gives
// their types: f(Class, extras) = create(Class, CreationExtras), r(KClass, extras) =
// create(KClass, CreationExtras). Dispatcher also implements androidx.lifecycle.Z.
package viewmodel;

import androidx.lifecycle.ViewModel;

public interface ModelFactory {
    ViewModel f(Class<?> modelClass, Extras extras);

    ViewModel r(kotlin.jvm.internal.d_2 modelClass, ExtrasHolder extras);
}
