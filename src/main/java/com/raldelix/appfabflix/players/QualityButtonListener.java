/*
 * On click, shows a quality popup menu anchored to the activity's nextButton, with the auto
 * quality item enabled. Item clicks go to a QualityMenuItemListener that holds this listener, and
 * through it reaches the same activity and track selector.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class QualityButtonListener implements View.OnClickListener {
   public final SeriesPlayActivity activity;

   public final DefaultTrackSelector trackSelector;

   public QualityButtonListener(SeriesPlayActivity activity, DefaultTrackSelector trackSelector) {
      this.activity = activity;
      this.trackSelector = trackSelector;
   }

   @Override
   public final void onClick(View view) {
      PopupMenu menu = new PopupMenu(this.activity, this.activity.nextButton);
      menu.getMenuInflater().inflate(R.menu.popup_menu, menu.getMenu());
      menu.getMenu().findItem(R.id.auto_quality).setEnabled(true);
      menu.setOnMenuItemClickListener(new QualityMenuItemListener(this));
      menu.show();
   }
}
