/*
 * Shows the phone's tabbed main screen. It inflates its layout and finds the tab strip and pager,
 * gives the pager a TabPagerAdapter built from the fragment manager and lifecycle with 1 as its
 * last argument, and links tabs to pages through a TabLayoutMediator.
 */
package com.raldelix.appfabflix.phone.ui;

import com.raldelix.appfabflix.R;
import app.media.SwitchHandler;

import app.listing.TabPagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityPhone extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public static final int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_phone);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 1);
        viewPager.setAdapter(adapter);

        SwitchHandler switchHandler = new SwitchHandler(25);
        // The mediator is attached only after setAdapter, since attach throws when the pager has
        // no adapter.
        new TabLayoutMediator(tabLayout, viewPager, switchHandler).attach();
    }
}
