/*
 * Turns a quality menu choice into a video bitrate cap on the shared track selector and shows a
 * short toast naming the choice.
 */
package com.raldelix.appfabflix.players;

import com.raldelix.appfabflix.R;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

public final class QualityMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   public final QualityButtonListener menuHost;

   public QualityMenuItemListener(QualityButtonListener menuHost) {
      this.menuHost = menuHost;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      // Each branch starts from the selector's current parameters, so other settings survive. The
      // cap comes from the matching bufferBytes field of the activity. Forcing the highest
      // supported bitrate makes the selector pick the top track under that cap instead of
      // adapting.
      if (itemId == R.id.high_quality) {
         Toast.makeText(this.menuHost.activity, "High Quality", Toast.LENGTH_SHORT).show();
         this.menuHost.trackSelector.setParameters(this.menuHost.trackSelector.buildUponParameters().setMaxVideoBitrate(this.menuHost.activity.bufferBytesHigh).setForceHighestSupportedBitrate(true).build());
      } else if (itemId == R.id.medium_quality) {
         Toast.makeText(this.menuHost.activity, "Medium Quality", Toast.LENGTH_SHORT).show();
         this.menuHost.trackSelector.setParameters(this.menuHost.trackSelector.buildUponParameters().setMaxVideoBitrate(this.menuHost.activity.bufferBytesMid).setForceHighestSupportedBitrate(true).build());
      } else {
         // Any other item, auto quality included, is left unhandled and returns false.
         if (itemId != R.id.low_quality) {
            return false;
         }

         Toast.makeText(this.menuHost.activity, "Low Quality", Toast.LENGTH_SHORT).show();
         this.menuHost.trackSelector.setParameters(this.menuHost.trackSelector.buildUponParameters().setMaxVideoBitrate(this.menuHost.activity.bufferBytesLow).setForceHighestSupportedBitrate(true).build());
      }

      // Returning true marks the click as consumed.
      return true;
   }
}
