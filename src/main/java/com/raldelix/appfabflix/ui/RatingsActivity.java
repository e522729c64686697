/*
 * Shows a rating bar, a comment field and a submit button; submit clicks go to a ClickDispatcher
 * built with this activity and the code 8.
 */
package com.raldelix.appfabflix.ui;

import app.dispatch2.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.raldelix.appfabflix.R;

import base.BaseActivity;

public class RatingsActivity extends BaseActivity {

    /**
     * Kept as fields after onCreate, so the rating and the comment can be read from this activity
     * later.
     */
    public RatingBar ratingBar;
    public EditText commentInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratings);

        ratingBar = findViewById(R.id.rating_bar);
        commentInput = findViewById(R.id.et_comment);

        Button submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new ClickDispatcher(this, 8));
    }
}
