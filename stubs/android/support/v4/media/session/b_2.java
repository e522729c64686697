// Stand-in for Play's AppUpdateManagerFactory under an R8 name in a wrong package
// (android.support.v4.media.session.b_2): h(context) = AppUpdateManagerFactory.create, as the
// made-up wrapper update.ItemListFragment (LandingPageActivityNew).
package android.support.v4.media.session;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import update.ItemListFragment;

public final class b_2 {
    private b_2() {
    }

    public static ItemListFragment h(Context context) {
        return new ItemListFragment(AppUpdateManagerFactory.create(context));
    }
}
