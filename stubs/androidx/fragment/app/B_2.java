// Stand-in for androidx.fragment.app.Fragment under its R8 name (rd.RealDebridActivityTv.showFragment
// takes one; fragments.ChannelFragment is one): the real class, nothing added.
package androidx.fragment.app;

public class B_2 extends Fragment {
}
