package com.google.firebase.crashlytics.internal.concurrency;

import androidx.lifecycle.Observer;

import app.browse.ActionConsumer;
import app.brilabex.EpgLoadTask;
import app.epgdata.EpgDataImpl;
import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;
import app.listener.EpgResponseListener;

import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.models.Epg;
import com.raldelix.appfabflix.models.M3UEntry;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's own multi-kind callback that R8 placed in this package. Kind 6 carries the
 * app.brilabex.EpgLoadTask whose short-EPG request SeriesInfoListener (kind 27) answers: the
 * programmes of the entry go into the screen's channel map and the task's EPG view shows them.
 * Kind 5 observes the entries with EPG data of the old EPG screen (epg.EpgActivity, the target)
 * and loads each one's programmes into its grid (ActionConsumer kind 8).
 */
public final class b_2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 5: the list of entries with EPG data. */
    @Override
    public void onChanged(Object value) {
        List entries = (List) value;
        if (this.kind == 5 && entries != null) {
            entries.forEach(new ActionConsumer(this.target, 8));
        }
    }

    /** Kind 6: the Xtream get_short_epg answer for entry. */
    public void onEpg(Object channelMap, Object entry, Object answer) {
        Epg epg = EpgResponseListener.parse(answer instanceof JSONObject ? (JSONObject) answer : null);
        EpgChannel channel = new EpgChannel((M3UEntry) entry);
        List<EpgEvent> events = new ArrayList<>();
        for (EPGProgram program : epg.getPrograms()) {
            events.add(new EpgEvent(channel, program.getStartTime(), program.getEndTime(), program.getTitle()));
        }
        Map map = (Map) channelMap;
        map.put(channel, events);
        ((EpgLoadTask) target).epg.setEPGData(new EpgDataImpl(map));
    }
}
