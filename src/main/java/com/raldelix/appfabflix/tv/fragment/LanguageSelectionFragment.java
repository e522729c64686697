package com.raldelix.appfabflix.tv.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.raldelix.appfabflix.App;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Language picker of LanguageSelectionActivity: one row per language the app has resources for.
 * A choice is stored under "appfabflix2MyLanguage" (read at start-up by the splash and loader
 * screens) and the screen is recreated in that language.
 */
public class LanguageSelectionFragment extends Fragment {
    /** The row selected when the saved language is not in the list. */
    public static int defaultMode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<String> codes = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (String tag : getResources().getAssets().getLocales()) {
            String code = Locale.forLanguageTag(tag).getLanguage();
            if (!code.isEmpty() && !codes.contains(code)) {
                codes.add(code);
                names.add(new Locale(code).getDisplayLanguage(new Locale(code)));
            }
        }
        if (codes.isEmpty()) {
            codes.add("en");
            names.add(Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH));
        }
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, names));
        int saved = codes.indexOf(App.getInstance().getSettings().getLanguage());
        list.setItemChecked(saved >= 0 ? saved : defaultMode, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = App.getInstance().getSettings().editor;
                editor.putString("appfabflix2MyLanguage", codes.get(position));
                editor.commit();
                requireActivity().recreate();
            }
        });
        return list;
    }
}
