package com.raldelix.appfabflix.tv.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.tv.fragment.LanguageSelectionFragment;

public class LanguageSelectionActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        // Reads a static value of the fragment class before it is created
        int i = LanguageSelectionFragment.defaultMode;
        Bundle args = new Bundle();
        // The fragment gets an empty arguments bundle.
        Fragment myFragment = new LanguageSelectionFragment();
        myFragment.setArguments(args);
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // This runs only on first creation; a recreated activity keeps its restored fragment.
        fragmentTransaction.add(R.id.content_frame, myFragment);
        fragmentTransaction.commit();
    }
}
