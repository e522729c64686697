/*
 * Serves as four callback types for the phone player activity, all through its `activity`
 * reference. As a LiveData observer, it pushes paging data into channelAdapter. As an
 * entry-selected callback, it builds the full-screen options dialog for an entry and stores it in
 * errorDialog. As an entry-click callback, it plays the clicked entry at its adapter position.
 */
package com.raldelix.appfabflix.players;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listing.EntryClickListener;
import app.listing.ListActionListener;
import app.listing.M3uEntryListener2;

import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import app.dispatch.FocusBackgroundListener;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

public final class PhonePlayerCallbacks implements Observer, M3uEntryListener2, ListActionListener, EntryClickListener {
    public final ActivityPlayerWithPlayListPhone activity;

    public PhonePlayerCallbacks(ActivityPlayerWithPlayListPhone activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        int i = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
        this.activity.getClass();
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value must be a PagingData, or the cast throws ClassCastException. It is
        // forwarded only while channelAdapter is set.
        PagingData playbackEvent = (PagingData) obj;
        ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = this.activity;
        PagingDataAdapter playbackCallback = activityPlayerWithPlayListPhone.channelAdapter;
        if (playbackCallback != null) {
            // submitData with a Lifecycle hands the paging data to the adapter without a coroutine
            // and ties its collection to the activity's lifecycle.
            playbackCallback.submitData(activityPlayerWithPlayListPhone.getLifecycle(), playbackEvent);
        }
    }

    @Override
    public void onEntrySelected(MyM3UEntry myM3UEntry) {
        int i = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
        ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = this.activity;
        activityPlayerWithPlayListPhone.getClass();
        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(29);
        // z is true when the entry is not a favourite. The favourite row keeps its default label
        // in that case, and its label switches to remove_from_fav otherwise.
        boolean z = !myM3UEntry.getM3UEntry().isMarkedAsFavorite();
        AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayerWithPlayListPhone, R.style.FullScreenDialogStyle);
        View inflate = activityPlayerWithPlayListPhone.getLayoutInflater().inflate(R.layout.dialog_category_menu_mobile, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.play);
        // Codes 0, 1 and 2 select the play, favourite and delete branches of
        // EntryDialogClickListener.
        linearLayout.setOnClickListener(new EntryDialogClickListener(activityPlayerWithPlayListPhone, myM3UEntry, 0));
        linearLayout.setOnFocusChangeListener(focusBackgroundListener);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.addToFavourite);
        TextView textView = (TextView) inflate.findViewById(R.id.favouriteTitle);
        if (!z) {
            textView.setText(R.string.remove_from_fav);
        }
        linearLayout2.setOnClickListener(new EntryDialogClickListener(activityPlayerWithPlayListPhone, myM3UEntry, 1));
        linearLayout2.setOnFocusChangeListener(focusBackgroundListener);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.shareVideo);
        // Codes 8 and 9 in PhonePlayerClickListener both just dismiss errorDialog, so the share
        // and save rows close this dialog.
        linearLayout3.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone, 8));
        linearLayout3.setOnFocusChangeListener(focusBackgroundListener);
        linearLayout2.setOnFocusChangeListener(focusBackgroundListener);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.delete);
        linearLayout4.setOnClickListener(new EntryDialogClickListener(activityPlayerWithPlayListPhone, myM3UEntry, 2));
        linearLayout4.setOnFocusChangeListener(focusBackgroundListener);
        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.saveVideo);
        linearLayout5.setOnClickListener(new PhonePlayerClickListener(activityPlayerWithPlayListPhone, 9));
        linearLayout5.setOnFocusChangeListener(focusBackgroundListener);
        builder.setView(inflate);
        // Stored as errorDialog, the field that EntryDialogClickListener and codes 8 and 9
        // dismiss.
        activityPlayerWithPlayListPhone.errorDialog = builder.show();
    }

    @Override
    public void onEntryClick(M3UEntry m3UEntry, int i) {
        int i2 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
        // Plays at the clicked adapter position i, unlike the dialog's play row, which passes -1.
        this.activity.playEntry(m3UEntry, i);
    }
}
