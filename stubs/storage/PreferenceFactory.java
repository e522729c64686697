// Stand-in for androidx.preference's PreferenceManager.getDefaultSharedPreferences under the made-up
// name storage.PreferenceFactory.getPreferences (the app's default preferences, "<package>_preferences",
// as D1.b_2); trakt.ui.ActivityTrakt reads the Trakt "accessToken" there.
package storage;

import android.content.Context;

import D1.b_2;

public final class PreferenceFactory {
    private PreferenceFactory() {
    }

    public static b_2 getPreferences(Context context) {
        return new b_2(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }
}
