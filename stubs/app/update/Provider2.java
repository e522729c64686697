// Stand-in for dagger's Provider as Play Core bundles it (com.google.android.play.core...zzcs),
// under the name app.update.DoubleCheckProvider uses: get() = the provided value.
package app.update;

public interface Provider2 {
    Object get();
}
