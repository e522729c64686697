// Stand-in for androidx.lifecycle.ViewModel under its R8 name, as the return type of the
// letter-named factory methods (androidx.lifecycle.Z) of the merged Kotlin holders in app.net.
package androidx.lifecycle;

public class X_2 extends ViewModel {
}
