// Stand-in for leanback's BrowseSupportFragment.MainFragmentRowsAdapter as the obfuscated name
// androidx.leanback.app.u_2: field a = the rows fragment it wraps.
package androidx.leanback.app;

public class u_2 {
    public Object a;
}
