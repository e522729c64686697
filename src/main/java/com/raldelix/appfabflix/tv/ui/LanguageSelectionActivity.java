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
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // This runs on every creation, including after recreation.
        fragmentTransaction.add(R.id.content_frame, myFragment);
        fragmentTransaction.commit();
    }
}
