/*
 * Walks three settings screens in order. It opens the player settings menu fragment from the
 * settings activity, counts the tiles on the settings page, and picks a non-English language from
 * the language list. A freshly built splash screen must then show that stored language in its
 * resource configuration. The language setting is app-wide state read through App.getInstance(),
 * which is how the choice reaches the splash.
 */
package com.raldelix.appfabflix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SettingsMenuFragment;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.firstpage.SplashScreenActivity;
import com.raldelix.appfabflix.tv.ui.LanguageSelectionActivity;
import com.raldelix.appfabflix.ui.SettingsPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job I2: the player settings rows, the settings tiles, and the language choice kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsScreensAndLanguage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_category_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category click commits a fragment transaction, so the looper is idled before the
        // container is checked for SettingsMenuFragment.
        assertTrue(settings.getSupportFragmentManager().findFragmentById(2131427758) instanceof SettingsMenuFragment);

        SettingsPageActivity tiles = Robolectric.buildActivity(SettingsPageActivity.class).setup().get();
        // The settings page is expected to list exactly eleven tiles.
        assertEquals(11, ((RecyclerView) tiles.findViewById(R.id.recyclerViewSettings)).getAdapter().getItemCount());

        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // The language fragment's root view is the ListView itself, so getView() is cast directly.
        ListView list = (ListView) languages.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertTrue(list.getCount() > 1);
        // The current language is read before the click, so the choice can be shown to have
        // changed it.
        String english = App.getInstance().getSettings().getLanguage();
        int other = 0;
        // Skips rows labelled with English's name in English, so the row clicked differs from that
        // label. The check above only ensures there are at least two rows.
        while (list.getItemAtPosition(other).equals(java.util.Locale.ENGLISH.getDisplayLanguage(java.util.Locale.ENGLISH))) {
            other++;
        }
        // performItemClick with a null view fires the list's item listener for that position and
        // id.
        list.performItemClick(null, other, other);
        String chosen = App.getInstance().getSettings().getLanguage();
        assertTrue(!chosen.equals(english));

        // Next start: the splash applies the stored language.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Building the splash again stands for the next start; its configuration's locale must
        // carry the stored language code.
        assertEquals(chosen, splash.getResources().getConfiguration().locale.getLanguage());
    }
}
