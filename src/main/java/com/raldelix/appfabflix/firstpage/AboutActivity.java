/*
 * Shows the about screen from R.layout.activity_about and hands clicks on its close button to a
 * ClickDispatcher built with this activity and the value 0; nothing else is kept.
 */
package com.raldelix.appfabflix.firstpage;

import base.BaseActivity;
import app.dispatch2.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;

public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public Button btnClose;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        this.btnClose = (Button) findViewById(R.id.btnClose);
        App.getInstance();
        this.btnClose.setOnClickListener(new ClickDispatcher(this, 0));
    }
}
