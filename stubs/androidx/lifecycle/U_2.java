// Stand-in for androidx.lifecycle.SavedStateHandlesVM (internal to lifecycle-viewmodel-savedstate
// 2.5+, absent from 2.3.1), as created by app.net.NetworkHelper.f (kind of its Factory).
package androidx.lifecycle;

public class U_2 extends X_2 {
}
