/*
 * Serves the EPG screen in two ways. As a DayOffsetListener it turns an hour offset into a
 * timestamp on the current day and scrolls the fragment's channel list to the first loaded channel
 * whose first program covers that moment. Through o it forwards each PagingData it receives to the
 * same fragment's channelAdapter, so the scroll search only sees channels that paging has already
 * loaded into that adapter.
 */
package com.raldelix.appfabflix.tv.fragment;

import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

import java.util.Calendar;
import java.util.List;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import app.adapters.DayOffsetListener;

public final class ProgramTimeNavigator implements DayOffsetListener, androidx.lifecycle.E_2 {
    public final EpgFragment fragment;
    public ProgramTimeNavigator(EpgFragment epgFragment) {
        this.fragment = epgFragment;
    }

    // Scrolls to the first channel whose first program runs at the chosen hour of today.
    @Override
    public void select(int hourOffset) {
        EpgFragment epgFragment = this.fragment;
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND: the time is
        // reset to local midnight and then moved by hourOffset hours. An offset of 20 gives today
        // at 20:00:00.000, and add lets an offset of 26 roll over to tomorrow at 02:00.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        calendar.add(11, hourOffset);
        long targetTime = calendar.getTimeInMillis();

        int index = 0;
        int findChannelIndexForTime = -1;
        int position = 0;
        // The loop stops at the first match, so when several channels qualify the lowest position
        // wins.
        while (true) {
            if (index >= epgFragment.channelAdapter.getItemCount()) {
                break;
            }

            // The loaded item at this position, without triggering a page load.
            final MyM3UEntry channel = (MyM3UEntry) epgFragment.channelAdapter.peek(index);
            if (channel.getM3UEntry().getChannel() != null && channel.getM3UEntry().getChannel().getEpgData().getPrograms() != null) {
                List<EPGProgram> programs = channel.getM3UEntry().getChannel().getEpgData().getPrograms();
                // Only each channel's first program is tested, on the half-open window start <=
                // target < end: a program from 19:30 to 20:30 matches a 20:00 target, while one
                // ending exactly at 20:00 does not.
                if (programs != null && programs.size() > 0 && programs.get(0) != null &&
                        targetTime >= programs.get(0).getStartTime() && targetTime < programs.get(0).getEndTime()) {
                    findChannelIndexForTime = position;
                    break;
                }
            }
            position++;
            index++;
        }

        // -1 means no loaded channel matched, and the list is left where it is.
        if (findChannelIndexForTime != -1) {
            epgFragment.channelList.smoothScrollToPosition(findChannelIndexForTime);
        }
    }

    @Override
    public void o(Object obj) {
        PagingData data = (PagingData) obj;
        EpgFragment epgFragment = this.fragment;
        PagingDataAdapter adapter = epgFragment.channelAdapter;
        // Submitting with the fragment's lifecycle ties the paging collection to that lifecycle;
        // data that arrives while channelAdapter is still null is dropped.
        if (adapter != null) {
            adapter.submitData(epgFragment.getLifecycle(), data);
        }
    }
}
