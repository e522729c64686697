/*
 * Shows a tabbed main screen. It inflates the layout and finds the tab strip and the pager, gives
 * the pager a TabPagerAdapter built from the fragment manager and lifecycle, then links tabs to
 * pages through a TabLayoutMediator that uses a SwitchHandler.
 */
package com.raldelix.appfabflix.movies.ui;

import com.raldelix.appfabflix.R;
import app.media.SwitchHandler;

import app.listing.TabPagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MovieMainActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public static final int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_main);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 0);
        viewPager.setAdapter(adapter);

        SwitchHandler switchHandler = new SwitchHandler(19);
        // attach runs after setAdapter because the mediator throws if the pager has no adapter
        // yet.
        new TabLayoutMediator(tabLayout, viewPager, switchHandler).attach();
    }
}
