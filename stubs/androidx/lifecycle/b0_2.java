// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its R8 name (imported by
// rd.RealDebridActivityTv).
package androidx.lifecycle;

public interface b0_2 extends ViewModelStoreOwner {
}
