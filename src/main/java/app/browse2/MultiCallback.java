/*
 * Routes callbacks from several unrelated frameworks through one object: a LiveData Observer,
 * media3 ListenerSet events, a transport-runtime critical section, an event-record database source
 * and a Task continuation. Each instance holds an owner, a payload and a kind, all fixed at
 * construction. Every interface method switches on kind and casts owner and payload to the types
 * that branch expects, so a kind only makes sense for the method its creator registers it with.
 * onChanged pushes loaded lists or paging data into screens and closes loading dialogs, apply and
 * execute read and write the event store's SQLite tables, the invoke methods forward player
 * analytics, and then hands finished tasks to remote-config helpers.
 */
package app.browse2;

import app.browse.ActionConsumer;
import app.browse.EntryConsumer;
import app.presenter.CardPresenter;
import app.drops.EventDropReason;
import app.events.EventAttributes;
import app.events.EventTarget;
import app.events.MetadataBuilder;
import app.eventstore.BatchState;
import app.eventstore.EventProperty;
import app.eventstore.EventRecordSource;
import app.eventstore.EventStore;
import app.eventstore.StoredEvent;
import app.listing.TabPagerAdapter;
import app.m3u.query.PlaylistManager;
import app.m3u.query.PlaylistRepository;
import app.playlist.PlaylistLoader;
import app.priority.TransportPriority;
import app.upload.EventPersister;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.viewpager2.widget.ViewPager2;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;
import com.raldelix.appfabflix.ui.ReplayActivities;
import com.raldelix.appfabflix.ui.ReplayActivitiesTv;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

// Shared callback: kind selects which owner/payload pair each method works on.
public final class MultiCallback implements Observer, ListenerSet.Event, ListenerSet.IterationFinishedEvent, SynchronizationGuard.CriticalSection, EventRecordSource, Continuation {
    /**
     * Picks the branch inside each method. The constructions in this document use 0 and 1 for
     * onChanged, and nothing checks that a kind matches the method actually called.
     */
    public final int kind;
    /**
     * The object a branch acts on, such as a fragment, activity, event store, persister or
     * analytics EventTime. It is cast per branch, so a wrong type fails with ClassCastException
     * only when the method runs.
     */
    public final Object owner;
    /**
     * Extra data for the branch. The screen-loading kinds of onChanged use a ProgressDialog, which
     * may be null because those branches check for it. Kind 25 and the default of onChanged use a
     * row title String. Other methods use SQL text, an EventTarget, an id iterable, a drop map or
     * a Task.
     */
    public final Object payload;

    /**
     * Stores the three values as given, with no validation.
     */
    public MultiCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Ignores kind. Owner must always be a DefaultAnalyticsCollector and payload a Player; target
     * must be an AnalyticsListener. The collector keeps its event time for each flag in a private
     * field, which is read here, as Events needs a time for every flag.
     */
    @Override
    public void invoke(Object target, FlagSet flags) {
        AnalyticsListener listener = (AnalyticsListener) target;
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) this.owner;
        SparseArray<AnalyticsListener.EventTime> eventTimes;
        try {
            Field field = DefaultAnalyticsCollector.class.getDeclaredField("eventTimes");
            field.setAccessible(true);
            eventTimes = (SparseArray<AnalyticsListener.EventTime>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access surfaces as an unchecked IllegalStateException
            // carrying the cause, because invoke cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
        // Events pairs the flag set with the collector's whole time map, so the listener can look
        // up an EventTime for each flag.
        listener.onEvents((Player) this.payload, new AnalyticsListener.Events(flags, eventTimes));
    }

    /**
     * Receives the open SQLiteDatabase as input. Kind 19 runs the payload statement and then
     * retires events that have reached 16 attempts. Any other kind treats owner as the EventStore
     * and payload as an EventTarget, and returns the StoredEvent list loaded for it.
     */
    @Override
    public Object apply(Object input) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;

        switch (i) {
            case 19:
                SQLiteDatabase database = (SQLiteDatabase) input;
                EventStore store = (EventStore) owner;
                // getClass() is only a null check here: a null owner throws NullPointerException
                // before any SQL runs.
                store.getClass();
                // The payload statement runs before the retry counting below.
                database.compileStatement((String) payload).execute();

                // Counts over-retried events per transport so each group is reported as dropped
                // before deletion. Example: three rows for transport A with num_attempts 16, 17
                // and 20 give recordDrop(3, MAX_RETRIES_REACHED, "A").
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.recordDrop(count, EventDropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    // The cursor closes even when recordDrop throws.
                    cursor.close();
                }
                // Uses the same num_attempts >= 16 condition as the count, and runs after it, so
                // the rows reported are the rows removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

                return null;
            default:
                SQLiteDatabase database2 = (SQLiteDatabase) input;
                EventStore store2 = (EventStore) owner;
                BatchState batch = store2.batch;
                // The batch limit caps the total, and the target's own priority is loaded first
                // with the full limit.
                int limit = batch.limit;
                EventTarget target = (EventTarget) payload;
                ArrayList loadedEvents = store2.loadEvents(database2, target, limit);

                // Tops up from the other priorities in the enum's declaration order, skipping the
                // target's own, each asked only for the room left. Example: with limit 10 and a
                // first load of 6, the next priority is asked for 4; if it returns 4, the
                // remaining room is 0 and the loop breaks before any further priority.
                for (TransportPriority priority : TransportPriority.values()) {
                    if (priority != target.priority) {
                        int loadedCount = loadedEvents.size();
                        int remaining = batch.limit - loadedCount;

                        if (remaining <= 0) {
                            break;
                        }

                        loadedEvents.addAll(store2.loadEvents(database2, target.withPriority(priority), remaining));
                    }
                }

                HashMap eventMetadataMap = new HashMap();
                // Builds the WHERE clause with commas between ids but none after the last.
                // Example: ids 5 and 9 give "event_id IN (5,9)".
                StringBuilder sqlBuilder = new StringBuilder("event_id IN (");
                for (int idx = 0; idx < loadedEvents.size(); idx++) {
                    sqlBuilder.append(((StoredEvent) loadedEvents.get(idx)).id);
                    if (idx < loadedEvents.size() - 1) {
                        sqlBuilder.append(',');
                    }
                }

                StringBuilder txtBuilder = sqlBuilder.append(')');

                // One query fetches metadata for every loaded event at once instead of one query
                // per event.
                Cursor metaCursor = database2.query("event_metadata", new String[]{"event_id", "name", "value"}, txtBuilder.toString(), null, null, null, null);

                try {
                    while (metaCursor.moveToNext()) {
                        long eventId = metaCursor.getLong(0);
                        // Groups the metadata rows by event id, creating a set for an id the first
                        // time that id appears.
                        Set propertySet = (Set) eventMetadataMap.get(eventId);

                        if (propertySet == null) {
                            propertySet = new HashSet();
                            eventMetadataMap.put(eventId, propertySet);
                        }

                        propertySet.add(new EventProperty(metaCursor.getString(1), metaCursor.getString(2)));
                    }
                } finally {
                    metaCursor.close();
                }

                // Replaces entries in place through the ListIterator, so the list keeps its order
                // and size.
                ListIterator iterator = loadedEvents.listIterator();

                while (iterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) iterator.next();
                    // Events with no metadata rows are left exactly as loaded.
                    if (!eventMetadataMap.containsKey(storedEvent.id)) {
                        continue;
                    }

                    // The builder comes from the stored event's own target, then gets each name
                    // and value pair from that event's set.
                    MetadataBuilder metadataBuilder = storedEvent.target.newMetadataBuilder();
                    long eventId2 = storedEvent.id;

                    for (EventProperty property : (Set<EventProperty>) eventMetadataMap.get(eventId2)) {
                        metadataBuilder.add(property.name, property.value);
                    }

                    EventAttributes attributes = metadataBuilder.build();
                    // The replacement keeps the id and payload and swaps in the attributes built
                    // from the metadata.
                    iterator.set(new StoredEvent(eventId2, storedEvent.payload, attributes));
                }

                // Returns the same list object that loadEvents produced, now holding the merged
                // events.
                ArrayList result = loadedEvents;
                return result;
        }
    }

    /**
     * Kind 15 expects an int[] payload; every other kind expects a String payload. Owner is always
     * DefaultTrackSelector.Parameters. The video and text track-info factories are private to
     * media3's DefaultTrackSelector, so neither kind yields track infos here.
     */
    public List create(int i, TrackGroup trackGroup, int[] support) {
        int kind = this.kind;
        Object owner = this.owner;
        Object payload = this.payload;
        switch (kind) {
            case 15:
                DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) owner;
                int[] mixedMimeTypeSupports = (int[]) payload;
                return ImmutableList.of();
            default:
                DefaultTrackSelector.Parameters parameters2 = (DefaultTrackSelector.Parameters) owner;
                String selectedAudioLanguage = (String) payload;
                return ImmutableList.of();
        }
    }

    /**
     * Runs with an EventPersister as owner. Kind 17 deletes the events whose ids are in the
     * payload iterable. Every other kind records a drop for each backend in a payload map.
     */
    @Override
    public Object execute() {
        int i = this.kind;
        Object variable = this.owner;
        Object other = this.payload;

        switch (i) {
            case 17: {
                EventPersister persister = (EventPersister) variable;
                EventStore store = (EventStore) persister.store;
                // Null check only: a null store field throws NullPointerException here.
                store.getClass();
                Iterable iterable = (Iterable) other;
                // An empty iterable issues no DELETE. The iterable is walked here and again by
                // joinIds, so it must allow more than one iteration.
                boolean hasIterator = iterable.iterator().hasNext();
                if (hasIterator) {
                    String ids = EventStore.joinIds(iterable);
                    String sql = "DELETE FROM events WHERE _id in " + ids;
                    // The statement runs on the database returned by store.getDatabase().
                    store.getDatabase().compileStatement(sql).execute();
                }

                return null;
            }
            default: {
                EventPersister eventPersister = (EventPersister) variable;
                eventPersister.getClass();
                // Keys are backend names (String) and values are drop counts (Integer). Any other
                // types fail with ClassCastException.
                Map drops = (Map) other;
                for (Map.Entry entry : (Set<Map.Entry>) drops.entrySet()) {
                    // Example: an entry "x" → 3 becomes recordDrop(3L, INVALID_PAYLOD, "x"). A
                    // null count throws on unboxing.
                    long droppedCount = ((Integer) entry.getValue()).intValue();
                    EventDropReason reason = EventDropReason.INVALID_PAYLOD;
                    String backend = (String) entry.getKey();
                    // This branch records drops through the persister's eventStore field, while
                    // kind 17 uses its store field.
                    EventStore eventStore = (EventStore) eventPersister.eventStore;
                    eventStore.recordDrop(droppedCount, reason, backend);
                }

                return null;
            }
        }
    }

    /**
     * Continuation body for a finished Task; what the helper returns becomes the continuation's
     * result. Kind 25 passes a Date payload and kind 26 a HashMap payload, so a Map of another
     * class fails the cast. Every other kind passes the payload as a second Task to
     * ConfigRealtimeHttpClient.a.
     */
    @Override
    public Object then(Task task) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 25:
                return ConfigFetchHandler.c((ConfigFetchHandler) owner, (Date) payload, task);
            case 26:
                HashMap cfgMap = (HashMap) ((Map) payload);
                return ConfigFetchHandler.d((ConfigFetchHandler) owner, cfgMap, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) owner, (Task) payload, task);
        }
    }

    /**
     * Owner is always the EventTime and target the listener. Payload type depends on kind, and any
     * kind not listed falls to the default branch.
     */
    @Override
    public void invoke(Object target) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (i) {
            // Kinds 4, 5, 7, 8, 9, 11, 12 and the default all go to notifyListener, which chooses
            // the callback by payload type. Only 10 and 13 call onCues directly.
            case 4:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 5:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 7:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 8:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 9:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 10:
                // Kind 10 needs a List of Cue and uses that overload of onCues. Kind 13 needs a
                // CueGroup and uses the other overload.
                listener.onCues((AnalyticsListener.EventTime) owner, (List<Cue>) payload);
                return;
            case 11:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 12:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
            case 13:
                listener.onCues((AnalyticsListener.EventTime) owner, (CueGroup) payload);
                return;
            default:
                notifyListener((AnalyticsListener.EventTime) owner, payload, listener);
                return;
        }
    }

    /**
     * The body of DefaultAnalyticsCollector's per-event listener calls (private to media3): the
     * event goes to the AnalyticsListener callback that takes the payload's type.
     */
    private static void notifyListener(AnalyticsListener.EventTime eventTime, Object payload, AnalyticsListener listener) {
        // Types are tested in this order. A payload matching none of them, including null,
        // notifies nothing.
        if (payload instanceof Tracks) {
            listener.onTracksChanged(eventTime, (Tracks) payload);
        } else if (payload instanceof VideoSize) {
            listener.onVideoSizeChanged(eventTime, (VideoSize) payload);
        } else if (payload instanceof MediaMetadata) {
            listener.onMediaMetadataChanged(eventTime, (MediaMetadata) payload);
        } else if (payload instanceof PlaybackParameters) {
            listener.onPlaybackParametersChanged(eventTime, (PlaybackParameters) payload);
        } else if (payload instanceof DeviceInfo) {
            listener.onDeviceInfoChanged(eventTime, (DeviceInfo) payload);
        } else if (payload instanceof Player.Commands) {
            listener.onAvailableCommandsChanged(eventTime, (Player.Commands) payload);
        } else if (payload instanceof AudioAttributes) {
            listener.onAudioAttributesChanged(eventTime, (AudioAttributes) payload);
        } else if (payload instanceof TrackSelectionParameters) {
            listener.onTrackSelectionParametersChanged(eventTime, (TrackSelectionParameters) payload);
        } else if (payload instanceof PlaybackException) {
            listener.onPlayerError(eventTime, (PlaybackException) payload);
        }
    }

    /**
     * LiveData observer callback. Kinds 0 to 3 and the default take a List, and 21 to 23 take
     * PagingData. Owner is the screen being filled.
     */
    @Override
    public void onChanged(Object value) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                List list = (List) value;
                PlaylistTabsFragment playlistTabsFragment = (PlaylistTabsFragment) owner;
                ArrayList arrayList = playlistTabsFragment.titles;
                ProgressDialog progressDialog = (ProgressDialog) payload;
                // A non-null, non-empty list rebuilds the tabs from it. A null or empty list
                // either starts a category fetch or falls back to a single all-categories tab.
                if (list != null && list.size() != 0) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            // Any exception from dismiss is swallowed so the tab rebuild still
                            // runs.
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Ignore
                    }

                    // Rebuilds from scratch on each change. The first page is a CategoryFragment
                    // with category id -1 and the fragment's type, and titles restarts with its
                    // all-categories label, so titles index i stays matched to pager page i.
                    playlistTabsFragment.pagerAdapter.removeAllFragments();
                    TabPagerAdapter tabPagerAdapter = playlistTabsFragment.pagerAdapter;
                    String str = playlistTabsFragment.type;
                    String str2 = CategoryFragment.ARG_CAT_ID;
                    Bundle bundle = new Bundle();
                    bundle.putInt(CategoryFragment.ARG_CAT_ID, -1);
                    bundle.putString(CategoryFragment.ARG_TYPE, str);
                    CategoryFragment newCategoryFragment = new CategoryFragment();
                    newCategoryFragment.setArguments(bundle);
                    tabPagerAdapter.addFragment(newCategoryFragment);
                    arrayList.clear();
                    arrayList.add(playlistTabsFragment.getResources().getString(R.string.all_categories));
                    // From API 24 each item goes to ActionConsumer kind 1. On older platforms each
                    // item with a non-null getPlaylistItem() adds a title and a CategoryFragment,
                    // and the rest are skipped. Example: three items, one with a null playlist
                    // item, give three tabs in all.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Stream stream = list.stream();
                        ActionConsumer actionConsumer = new ActionConsumer(playlistTabsFragment, 1);
                        stream.forEach(actionConsumer);
                    } else {
                        for (MyPlaylistItem playlistItem : (List<MyPlaylistItem>) list) {
                            if (playlistItem.getPlaylistItem() != null) {
                                arrayList.add(playlistItem.getPlaylistItem().getTitle());
                                playlistTabsFragment.pagerAdapter.addFragment(CategoryFragment.newInstance(playlistItem.getPlaylistItem().getTitle(), playlistTabsFragment.type));
                            }
                        }
                    }

                    // The adapter is set again after its fragments change. A new TabLayoutMediator
                    // is attached with ItemTextBinder kind 2 as its tab configuration strategy.
                    playlistTabsFragment.viewPager.setAdapter(playlistTabsFragment.pagerAdapter);
                    TabLayout tabLayout = playlistTabsFragment.tabLayout;
                    ViewPager2 viewPager = playlistTabsFragment.viewPager;
                    ItemTextBinder textBinder = new ItemTextBinder(playlistTabsFragment, 2);
                    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, textBinder);
                    mediator.attach();
                } else {
                    String type = playlistTabsFragment.type;
                    // Only the vod and series types may fetch categories over the network, and
                    // only when the first stored user has a password.
                    if (type != null && (type.equals("vod") || playlistTabsFragment.type.equals("series"))) {
                        List accountsList = App.getInstance().getSettings().getUsers();

                        if (accountsList != null && accountsList.size() > 0 && ((User) accountsList.get(0)).getPassword() != null) {
                            PlaylistLoader playlistLoader = new PlaylistLoader(7);
                            PlaylistManager playlistManager = playlistTabsFragment.dataSource;
                            PlaylistRepository repository = playlistTabsFragment.repository;
                            String repoUrl = ((User) accountsList.get(0)).getUrl();
                            String username = ((User) accountsList.get(0)).getUsername();
                            // Fetches with the first user's url, username and password, then
                            // returns without touching the tabs or the dialog.
                            playlistLoader.fetchCategories(repository, playlistManager, repoUrl, username, ((User) accountsList.get(0)).getPassword());
                            return;
                        }
                    }
                    // Fallback for live, favorite, null or credential-less types: just the
                    // all-categories page, with ItemTextBinder kind 1 for tab text.
                    playlistTabsFragment.pagerAdapter.removeAllFragments();
                    TabPagerAdapter tabPagerAdapter = playlistTabsFragment.pagerAdapter;
                    String categoryType = playlistTabsFragment.type;
                    String str = CategoryFragment.ARG_CAT_ID;
                    Bundle bundle = new Bundle();
                    bundle.putInt(CategoryFragment.ARG_CAT_ID, -1);
                    bundle.putString(CategoryFragment.ARG_TYPE, categoryType);
                    CategoryFragment newCategoryFragment = new CategoryFragment();
                    newCategoryFragment.setArguments(bundle);
                    tabPagerAdapter.addFragment(newCategoryFragment);
                    arrayList.clear();
                    arrayList.add(playlistTabsFragment.getResources().getString(R.string.all_categories));
                    playlistTabsFragment.viewPager.setAdapter(playlistTabsFragment.pagerAdapter);
                    TabLayout tabLayout2 = playlistTabsFragment.tabLayout;
                    ViewPager2 viewPager2 = playlistTabsFragment.viewPager;
                    ItemTextBinder textBinder2 = new ItemTextBinder(playlistTabsFragment, 1);
                    TabLayoutMediator tabMediator = new TabLayoutMediator(tabLayout2, viewPager2, textBinder2);
                    tabMediator.attach();

                    // The dialog closes only after the fallback tabs are attached. Exceptions from
                    // dismiss are swallowed.
                    if (progressDialog != null) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                }
                return;
            }
            case 1: {
                List list2 = (List) value;
                ItemListFragment itemListFragment = (ItemListFragment) owner;
                ProgressDialog progressDialog2 = (ProgressDialog) payload;
                // Null check only: a null owner throws NullPointerException before the list is
                // read.
                itemListFragment.getClass();
                // From API 24 entries go to ActionConsumer kind 2. On older platforms each entry
                // is appended to items without clearing it first, so entries from earlier
                // emissions stay.
                if (Build.VERSION.SDK_INT >= 24) {
                    Stream stream2 = list2.stream();
                    ActionConsumer actionConsumer = new ActionConsumer(itemListFragment, 2);
                    stream2.forEach(actionConsumer);
                } else {
                    for (MyM3UEntry myM3UEntry : (List<MyM3UEntry>) list2) {
                        itemListFragment.items.add(myM3UEntry);
                    }
                }

                // The adapter holds the same items list, so this notification is what makes
                // appended entries appear.
                itemListFragment.adapter.notifyDataSetChanged();

                if (progressDialog2 != null) {
                    try {
                        if (progressDialog2.isShowing()) {
                            progressDialog2.dismiss();
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }

                return;
            }
            // Same flow as kind 1 for a ReplayActivities owner, with ActionConsumer kind 4 on API
            // 24 and later.
            case 2: {
                List list3 = (List) value;
                int defaultValue = ReplayActivities.initialValue;
                ReplayActivities replayActivities = (ReplayActivities) owner;
                ProgressDialog progressDialog3 = (ProgressDialog) payload;
                replayActivities.getClass();
                if (Build.VERSION.SDK_INT >= 24) {
                    Stream stream3 = list3.stream();
                    ActionConsumer actionConsumer = new ActionConsumer(replayActivities, 4);
                    stream3.forEach(actionConsumer);
                } else {
                    for (MyM3UEntry myM3UEntry2 : (List<MyM3UEntry>) list3) {
                        replayActivities.items.add(myM3UEntry2);
                    }
                }

                replayActivities.adapter.notifyDataSetChanged();

                if (progressDialog3 != null) {
                    try {
                        if (progressDialog3.isShowing()) {
                            progressDialog3.dismiss();
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }

                return;
            }
            // Same flow as kind 1 for a ReplayActivitiesTv owner, with ActionConsumer kind 5 on
            // API 24 and later.
            case 3: {
                List list4 = (List) value;
                int defaultValueTv = ReplayActivitiesTv.initialValue;
                ReplayActivitiesTv replayActivitiesTv = (ReplayActivitiesTv) owner;
                ProgressDialog progressDialog4 = (ProgressDialog) payload;
                replayActivitiesTv.getClass();
                if (Build.VERSION.SDK_INT >= 24) {
                    Stream stream4 = list4.stream();
                    ActionConsumer actionConsumer2 = new ActionConsumer(replayActivitiesTv, 5);
                    stream4.forEach(actionConsumer2);
                } else {
                    for (MyM3UEntry myM3UEntry3 : (List<MyM3UEntry>) list4) {
                        replayActivitiesTv.items.add(myM3UEntry3);
                    }
                }

                replayActivitiesTv.adapter.notifyDataSetChanged();

                if (progressDialog4 != null) {
                    try {
                        if (progressDialog4.isShowing()) {
                            progressDialog4.dismiss();
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }

                return;
            }
            // Paging page for ActivityPlayerWithPlayList. The dialog closes first if present and
            // showing.
            case 21: {
                PagingData playbackEvent = (PagingData) value;
                ActivityPlayerWithPlayList activityPlayerWithPlayList = (ActivityPlayerWithPlayList) owner;
                ProgressDialog progressDialog5 = (ProgressDialog) payload;
                if (progressDialog5 != null) {
                    int defValue = ActivityPlayerWithPlayList.defaultOrientation;
                    activityPlayerWithPlayList.getClass();

                    if (progressDialog5.isShowing()) {
                        progressDialog5.dismiss();
                    }
                }

                // submitData ties the page to the activity lifecycle. With no channelAdapter yet,
                // this page is not shown.
                PagingDataAdapter callback = activityPlayerWithPlayList.channelAdapter;
                if (callback != null) {
                    callback.submitData(activityPlayerWithPlayList.getLifecycle(), playbackEvent);
                }

                return;
            }
            // Same as kind 21 for ActivityPlayerWithPlayListPhone and its channelAdapter.
            case 22: {
                PagingData event2 = (PagingData) value;
                ActivityPlayerWithPlayListPhone activityPlayerWithPlayListPhone = (ActivityPlayerWithPlayListPhone) owner;
                ProgressDialog progressDialog6 = (ProgressDialog) payload;
                if (progressDialog6 != null) {
                    int defValue2 = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                    activityPlayerWithPlayListPhone.getClass();

                    if (progressDialog6.isShowing()) {
                        progressDialog6.dismiss();
                    }
                }

                PagingDataAdapter callback2 = activityPlayerWithPlayListPhone.channelAdapter;
                if (callback2 != null) {
                    callback2.submitData(activityPlayerWithPlayListPhone.getLifecycle(), event2);
                }

                return;
            }
            // Same as kind 21 for TvBrowseFragment2, using its itemAdapter and lifecycle.
            case 23: {
                PagingData event3 = (PagingData) value;
                TvBrowseFragment2 tvBrowseFragment2 = (TvBrowseFragment2) owner;
                ProgressDialog progressDialog7 = (ProgressDialog) payload;
                if (progressDialog7 != null) {
                    int initialValue = TvBrowseFragment2.INITIAL_VALUE;
                    tvBrowseFragment2.getClass();

                    if (progressDialog7.isShowing()) {
                        progressDialog7.dismiss();
                    }
                }

                PagingDataAdapter callback3 = tvBrowseFragment2.itemAdapter;
                if (callback3 != null) {
                    callback3.submitData(tvBrowseFragment2.getLifecycle(), event3);
                }

                return;
            }
            case 25: {
                // ContentBrowseFragment's search results: one row, put first (ContentBrowseFragment.search
                // has taken the previous one away).
                ContentBrowseFragment browseFragment = (ContentBrowseFragment) owner;
                // Entries fill a fresh adapter starting at index 0, so the row shows them in list
                // order.
                ArrayObjectAdapter resultsAdapter = new ArrayObjectAdapter(new CardPresenter(4));
                resultsAdapter.addAll(0, (List) value);
                if (browseFragment.searchRow != null) {
                    browseFragment.rowsAdapter.remove(browseFragment.searchRow);
                }
                // searchRow keeps the row reference that a later call removes, so it must be
                // updated each time.
                browseFragment.searchRow = new ListRow(new HeaderItem((String) payload), resultsAdapter);
                browseFragment.rowsAdapter.add(0, browseFragment.searchRow);
                return;
            }
            // Default: builds a titled row from the list and appends it after the existing rows.
            // Each emission adds another row.
            default: {
                List list5 = (List) value;
                ContentBrowseFragment contentBrowseFragment = (ContentBrowseFragment) owner;
                contentBrowseFragment.getClass();
                HeaderItem header = new HeaderItem((String) payload);
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new CardPresenter(4));
                // From API 24 entries go to EntryConsumer kind 12 with the row adapter. On older
                // platforms each entry is added directly.
                if (Build.VERSION.SDK_INT >= 24) {
                    Stream stream5 = list5.stream();
                    EntryConsumer entryConsumer = new EntryConsumer(rowAdapter, 12);
                    stream5.forEach(entryConsumer);
                } else {
                    for (MyM3UEntry myM3UEntry4 : (List<MyM3UEntry>) list5) {
                        rowAdapter.add(myM3UEntry4);
                    }
                }

                ListRow row = new ListRow(header, rowAdapter);

                contentBrowseFragment.rowsAdapter.add(row);
                return;
            }
        }
    }
}
