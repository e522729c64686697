// Stand-in for a leanback listener interface R8 renamed (implemented by dispatch4.MultiHandler;
// no members are called).
package androidx.leanback.widget;

public interface D0_2 {
}
