/*
 * Routes each item passed to accept into one of several screens, picking the screen and the
 * handling by the kind number fixed at construction. The target object is cast to the type that
 * kind expects, and arg is cast to either MyM3UEntry or MyPlaylistItem, so a mismatched pairing
 * throws ClassCastException on the first call. Most kinds only append the item, or a name taken
 * from it, to a list the screen owns. Kind 7 asks a fragment to load a group, kind 8 starts an EPG
 * load task, and any other kind fills the EPG activity's category lists.
 */
package app.browse;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.epg.EpgActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.HomeItemHandler;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;
import com.raldelix.appfabflix.ui.ReplayActivities;
import com.raldelix.appfabflix.ui.ReplayActivitiesTv;
import com.google.android.gms.internal.measurement.Y1_2;

import app.browse2.CategoryFragment;
import app.browse2.ItemListFragment;
import app.browse2.PlaylistTabsFragment;
import app.brilabex.EpgLoadTask;
import app.m3u.query.DelegatingHandler;
import app.m3u.query.PlaylistRepository;

import java.util.function.Consumer;

/** Consumer whose behaviour is selected by {@code kind}, applied to {@code target}. */
public final class ActionConsumer implements Consumer {
    /**
     * Picks the branch in accept: 0 to 8 each have their own case, and any other value, negatives
     * included, goes to the default branch.
     */
    public final int kind;
    /**
     * Owns the collections the branches fill; its runtime type must match what kind expects, for
     * example PlaylistTabsFragment for kind 1.
     */
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        // Each case casts target and arg again on every call, so one instance can handle every
        // item of a stream of the same kind.
        switch (kind) {
            case 0: {
                MovieDetailFragment detailFragment = (MovieDetailFragment) this.target;
                MyM3UEntry item = (MyM3UEntry) arg;
                detailFragment.relatedAdapter.add(item);
                break;
            }
            case 1: {
                PlaylistTabsFragment tabsFragment = (PlaylistTabsFragment) this.target;
                MyPlaylistItem item = (MyPlaylistItem) arg;
                // Items without a playlist item add nothing, which keeps titles and the pager's
                // pages in step: each added title matches one CategoryFragment page, created with
                // the fragment's type.
                if (item.getPlaylistItem() != null) {
                    tabsFragment.titles.add(item.getPlaylistItem().getTitle());
                    tabsFragment.pagerAdapter.addFragment(CategoryFragment.newInstance(item.getPlaylistItem().getTitle(), tabsFragment.type));
                }
                break;
            }
            case 2: {
                ItemListFragment listFragment = (ItemListFragment) this.target;
                MyM3UEntry item = (MyM3UEntry) arg;
                listFragment.items.add(item);
                break;
            }
            case 3: {
                AddLinkAndShowChanelsActivities activity = (AddLinkAndShowChanelsActivities) this.target;
                MyPlaylistItem item = (MyPlaylistItem) arg;
                // Both the playlist item and its entry list must be present; then the group name
                // is added once and all its entries are appended, so a group with three entries
                // adds one name and three entries.
                if (item.getPlaylistItem() != null && item.getPlaylistItem().getM3UEntries() != null) {
                    activity.groupNames.add(item.getPlaylistItem().getTitle());
                    activity.allEntries.addAll(item.getPlaylistItem().getM3UEntries());
                }
                break;
            }
            case 4: {
                ReplayActivities activity = (ReplayActivities) this.target;
                MyM3UEntry item = (MyM3UEntry) arg;
                activity.items.add(item);
                break;
            }
            case 5: {
                ReplayActivitiesTv activity = (ReplayActivitiesTv) this.target;
                MyM3UEntry item = (MyM3UEntry) arg;
                activity.items.add(item);
                break;
            }
            case 6: {
                DelegatingHandler handler = (DelegatingHandler) this.target;
                MyPlaylistItem item = (MyPlaylistItem) arg;
                if (item.getPlaylistItem() != null) {
                    ActivityPlayerWithPlayListPhone player = (ActivityPlayerWithPlayListPhone) handler.target;
                    if (item.getPlaylistItem() != null && item.getPlaylistItem().getTitle() != null) {
                        // When this item's id equals the player's categoryId, its title becomes
                        // pendingQuery; a later item with the same id would overwrite it.
                        if (player.categoryId == item.getId()) {
                            player.pendingQuery = item.getPlaylistItem().getTitle();
                        }
                        // The name and the item are always added together, so categoryNames and
                        // favoriteItems stay index-aligned.
                        player.categoryNames.add(item.getPlaylistItem().getTitle());
                        player.favoriteItems.add(item);
                    } else if (item.getPlaylistItem().getCategory() != null && item.getPlaylistItem().getCategory().getCategory_name() != null) {
                        player.categoryNames.add(item.getPlaylistItem().getCategory().getCategory_name());
                        player.favoriteItems.add(item);
                        if (player.categoryId == item.getId()) {
                            player.pendingQuery = item.getPlaylistItem().getCategory().getCategory_name();
                        }
                    }
                }
                break;
            }
            case 7: {
                HomeItemHandler handler = (HomeItemHandler) this.target;
                MyPlaylistItem item = (MyPlaylistItem) arg;
                if (item.getPlaylistItem() != null) {
                    // The group is loaded on the handler's owning fragment, using the playlist
                    // title first and the category name when the title is null.
                    ContentBrowseFragment owner = handler.owner;
                    if (item.getPlaylistItem() != null && item.getPlaylistItem().getTitle() != null) {
                        String group = item.getPlaylistItem().getTitle();
                        owner.loadGroup(group);
                    } else if (item.getPlaylistItem().getCategory() != null && item.getPlaylistItem().getCategory().getCategory_name() != null) {
                        String group = item.getPlaylistItem().getCategory().getCategory_name();
                        owner.loadGroup(group);
                    } else {
                        // With neither name there is nothing to load; returning here ends accept
                        // just as break would.
                        return;
                    }
                }
                break;
            }
            case 8: {
                // Each entry starts a new EpgLoadTask that gets the activity's brilaBex and
                // channelMap together with the entry's M3U entry.
                EpgActivity epgActivity = (EpgActivity) this.target;
                MyM3UEntry item = (MyM3UEntry) arg;
                (new EpgLoadTask(epgActivity.brilaBex, epgActivity.channelMap, item.getM3UEntry())).execute(new Void[0]);
                break;
            }
            default: {
                // Reached for any kind outside 0 to 8; the activity whose lists are filled is
                // obtained from the holder.
                Y1_2 holder = (Y1_2) this.target;
                MyPlaylistItem item = (MyPlaylistItem) arg;
                if (item.getPlaylistItem() != null) {
                    EpgActivity epgActivity = (EpgActivity) holder.f;
                    if (item.getPlaylistItem() != null && item.getPlaylistItem().getTitle() != null) {
                        if (epgActivity.categoryId == item.getId()) {
                            item.getPlaylistItem().getTitle();
                        }

                        if (item.getPlaylistItem() == null) {
                            return;
                        }

                        // Remember the first non-favourites group
                        if (epgActivity.lastPlayedUrl == null && !item.getPlaylistItem().getTitle().toLowerCase().contains("favori")) {
                            // lastPlayedUrl holds a group name and is set at most once, before the
                            // empty-group check, so an empty group can still be chosen. The match
                            // against "favori" ignores case.
                            epgActivity.lastPlayedUrl = item.getPlaylistItem().getTitle();
                        }

                        // Skip groups without any entries
                        if (new PlaylistRepository(App.getContext(), item.getPlaylistItem().getTitle()).count <= 0L) {
                            return;
                        }
                        // A title is listed only after the non-empty check: a PlaylistRepository
                        // is built for the group name and its count must be above zero, so a group
                        // counting 0 never enters categories.
                        epgActivity.categories.add(item.getPlaylistItem().getTitle());
                    } else {
                        // The category name follows the same rules as the title: the first
                        // non-favourites name becomes lastPlayedUrl, and empty groups are skipped.
                        if (item.getPlaylistItem().getCategory() == null || item.getPlaylistItem().getCategory().getCategory_name() == null || item.getPlaylistItem() == null) {
                            return;
                        }
                        if (epgActivity.lastPlayedUrl == null && !item.getPlaylistItem().getCategory().getCategory_name().toLowerCase().contains("favori")) {
                            epgActivity.lastPlayedUrl = item.getPlaylistItem().getCategory().getCategory_name();
                        }

                        // As with titles, a count of 0 or less for the category name returns
                        // before anything is added to categories or channelArrayList.
                        if (new PlaylistRepository(App.getContext(), item.getPlaylistItem().getCategory().getCategory_name()).count <= 0L) {
                            return;
                        }
                        epgActivity.categories.add(item.getPlaylistItem().getCategory().getCategory_name());
                    }
                    // Reached only after a name was appended, so channelArrayList (the items) and
                    // categories (their names) stay index-aligned.
                    epgActivity.channelArrayList.add(item);
                }
                break;
            }
        }
    }
}
