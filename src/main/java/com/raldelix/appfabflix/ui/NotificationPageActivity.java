/*
 * Lists the push notifications held in the shared AppRegistry instance, creating that instance if
 * none exists yet. The adapter is asked to refresh each time the screen resumes.
 */
package com.raldelix.appfabflix.ui;

import notifications.NotificationAdapter;

import common.AppRegistry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.R;

import i.p_2;

import java.util.ArrayList;

public class NotificationPageActivity extends p_2 {
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_page);
        recyclerView = findViewById(R.id.recyclerview);
        if(AppRegistry.instance==null){
            AppRegistry.instance=new AppRegistry(28);
        }
        // The adapter gets this list object itself, so it shows whatever the registry holds.
        ArrayList pushNotifications=(ArrayList)AppRegistry.instance.notifications;
        adapter = new NotificationAdapter();
        adapter.items = pushNotifications;
        adapter.context=this;
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this runs on first display as well as on every return
        // to the screen.
        adapter.refresh();
    }
}
