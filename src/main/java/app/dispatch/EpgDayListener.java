/*
 * Bridges the EPG activity's paging stream and its day-offset selector to the channel list. As an
 * Observer, it passes each new PagingData snapshot to the activity's channel adapter. As a
 * DayOffsetListener, it turns a selected hour offset into a timestamp and scrolls the channel list
 * to the first loaded channel whose first program covers that moment. Both paths read the adapter
 * and list held by the activity, so the activity must create them before either callback fires.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import app.adapters.DayOffsetListener;

import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.Calendar;
import java.util.List;

public final class EpgDayListener implements DayOffsetListener, Observer {
    public final EpgActivity activity;

    public EpgDayListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PagingData playbackEvent = (PagingData) obj;
        EpgActivity epgActivity = this.activity;
        PagingDataAdapter playbackCallback = epgActivity.channelAdapter;
        if (playbackCallback != null) {
            // submitData is tied to the activity lifecycle, so the adapter stops collecting this
            // snapshot once the activity is destroyed. While the adapter is still null, the
            // snapshot is simply dropped.
            playbackCallback.submitData(epgActivity.getLifecycle(), playbackEvent);
        }
    }

    @Override
    public final void select(int i) {
        int i2 = EpgActivity.DEFAULT_INDEX;
        EpgActivity epgActivity = this.activity;
        epgActivity.getClass();
        Calendar instance = Calendar.getInstance();
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is reset to
        // local midnight today before i hours are added. For example, select(20) targets 20:00
        // today.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.add(11, i);
        long timeInMillis = instance.getTimeInMillis();
        int i3 = 0;
        while (true) {
            // Only the first program of each channel is tested, with its start inclusive and its
            // end exclusive. If no channel matches, i3 becomes -1 and the list does not scroll.
            if (i3 >= epgActivity.channelAdapter.getItemCount()) {
                i3 = -1;
                break;
            }
            // Reads the loaded item without triggering a page load.
            MyM3UEntry myM3UEntry = (MyM3UEntry) epgActivity.channelAdapter.peek(i3);
            if (myM3UEntry.getM3UEntry().getChannel() != null && myM3UEntry.getM3UEntry().getChannel().getEpgData().getPrograms() != null) {
                List<EPGProgram> programs = myM3UEntry.getM3UEntry().getChannel().getEpgData().getPrograms();
                if (programs != null && programs.size() > 0 && programs.get(0) != null) {
                    long startTime = programs.get(0).getStartTime();
                    long endTime = programs.get(0).getEndTime();
                    if (timeInMillis >= startTime && timeInMillis < endTime) {
                        break;
                    }
                }
            }
            i3++;
        }
        if (i3 != -1) {
            epgActivity.channelList.scrollToPosition(i3);
        }
    }
}
