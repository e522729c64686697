/*
 * Handles gestures for three kinds of EPG views, chosen by kind. Kinds 0 and 1 toggle fullscreen
 * on a double tap, on an activity or a fragment. Kind 2 drives the scrollable guide grid: a down
 * stops any running fling, scroll and fling keep the view between 0 and its maximum scroll, and a
 * single tap is mapped to a row. On the grid, a tap on the button redraws through the click
 * handler's activity, a tap in the channel column plays that channel and stores it in
 * AppState.currentEntry, and a tap in the program area looks up the event at that time. Other
 * kinds use the default behaviour.
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.media3.common.MediaItem;

import app.epgapi.EpgClickListener;
import app.epgapi.EpgData;
import app.epgdata.EpgDataImpl;
import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;
import app.handlers.EpgClickHandler;
import app.playlist.PlaylistLoader;
import state.AppState;

import com.raldelix.appfabflix.epg.EPG;
import com.raldelix.appfabflix.epg_new.ui.EpgActivity;
import com.raldelix.appfabflix.tv.fragment.EpgFragment;

import java.util.List;

public final class EpgGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public EpgGestureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                int i = EpgActivity.DEFAULT_INDEX;
                ((EpgActivity) this.target).toggleFullscreen();
                return true;
            case 1:
                ((EpgFragment) this.target).toggleFullscreen();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                EPG epg = (EPG) this.target;
                // Stopping an unfinished fling makes a touch freeze the grid where it is.
                // Returning true marks the down as handled.
                if (!epg.scroller.isFinished()) {
                    epg.scroller.forceFinished(true);
                }
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 2:
                EPG epg = (EPG) this.target;
                // Velocities are negated because scroll offsets grow opposite to finger movement:
                // a rightward fling lowers scrollX. The limits keep the fling between 0 and the
                // grid's maximum scroll on each axis.
                epg.scroller.fling(epg.getScrollX(), epg.getScrollY(), -(int) f, -(int) f2, 0, epg.maxHorizontalScroll, 0, epg.maxVerticalScroll);
                epg.invalidate();
                epg.requestLayout();
                return true;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 2:
                int dx = (int) f;
                int dy = (int) f2;
                EPG epg = (EPG) this.target;
                int scrollX = epg.getScrollX();
                int scrollY = epg.getScrollY();
                // Each delta is clamped so the new offset stays within 0..max. With scrollX 50 and
                // dx -80, dx becomes -50 and the grid stops at 0.
                if (scrollX + dx < 0) {
                    dx = 0 - scrollX;
                }
                if (scrollY + dy < 0) {
                    dy = 0 - scrollY;
                }
                if (scrollX + dx > epg.maxHorizontalScroll) {
                    dx = epg.maxHorizontalScroll - scrollX;
                }
                if (scrollY + dy > epg.maxVerticalScroll) {
                    dy = epg.maxVerticalScroll - scrollY;
                }
                epg.scrollBy(dx, dy);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                EPG epg = (EPG) this.target;
                int scrolledX = epg.getScrollX() + x;
                int scrolledY = epg.getScrollY() + y;
                int top = epg.rowsTop;
                int margin = epg.channelMargin;
                int rowHeight = epg.channelHeight;
                // Rows are spaced rowHeight plus margin apart, starting at rowsTop. With top 100,
                // margin 10, height 90 and scrolledY 305, row is (305 - 100 + 10) / 100 = 2, the
                // third channel.
                int row = (scrolledY - top + margin) / (rowHeight + margin);
                EpgData epgData = epg.epgData;
                // Missing epgData or an empty channel list disables taps.
                if (epgData == null || ((EpgDataImpl) epgData).channels.size() == 0) {
                    row = -1;
                }
                if (row != -1 && epg.clickListener != null) {
                    // The button test uses content coordinates, while the channel column and
                    // program area tests below use raw view coordinates.
                    if (epg.getButtonRect().contains(scrolledX, scrolledY)) {
                        ((com.raldelix.appfabflix.epg.EpgActivity) ((EpgClickHandler) epg.clickListener).target).brilaBex.redraw(true);
                    } else {
                        Rect rect = epg.drawingRect;
                        rect.top = top;
                        int size = (rowHeight + margin) * ((EpgDataImpl) epg.epgData).channels.size();
                        // The shared drawingRect is rewritten to the channel column. It runs from
                        // rowsTop down to the total height of all rows, capped at the view height,
                        // and from 0 to channelWidth across.
                        rect.bottom = size >= epg.getHeight() ? epg.getHeight() : size;
                        int i2 = 0;
                        rect.left = 0;
                        rect.right = epg.channelWidth;
                        if (rect.contains(x, y)) {
                            EpgClickListener clickListener = epg.clickListener;
                            EpgChannel channel = (EpgChannel) ((EpgDataImpl) epg.epgData).channels.get(row);
                            com.raldelix.appfabflix.epg.EpgActivity epgActivity = (com.raldelix.appfabflix.epg.EpgActivity) ((EpgClickHandler) clickListener).target;
                            epgActivity.getClass();
                            // Assigning AppState.currentEntry here makes the tapped channel the
                            // app-wide current entry before the player switches to its URL.
                            MediaItem fromUri = MediaItem.fromUri((AppState.currentEntry = channel.entry).url);
                            if (AppState.currentEntry.getTvgEpgUrl() != null) {
                                PlaylistLoader playlistLoader = com.raldelix.appfabflix.epg.EpgActivity.reloadLock;
                                AppState.currentEntry.getTvgEpgUrl();
                            }
                            // When a group title exists, it replaces the channel name in the title
                            // text.
                            epgActivity.titleText.setText(AppState.currentEntry.getName());
                            if (AppState.currentEntry.getGroupTitle() != null) {
                                epgActivity.titleText.setText(AppState.currentEntry.getGroupTitle());
                            }
                            epgActivity.player.setMediaItem(fromUri);
                            epgActivity.player.prepare();
                            epgActivity.player.play();
                        } else if (EPG.getProgramAreaRect(epg).contains(x, y)) {
                            // Converts the tap to a time: pixels from the program area's left
                            // edge, times millisPerPixel, plus timeOffset. With scrollX 200, x
                            // 300, left 150 and 6000 ms per pixel, the result is 2,100,000 ms, or
                            // 35 minutes after timeOffset.
                            long time = (epg.getScrollX() + x - EPG.getProgramAreaRect(epg).left) * epg.millisPerPixel + epg.timeOffset;
                            if (epg.epgData != null) {
                                i2 = -1;
                                List list = (List) ((EpgDataImpl) epg.epgData).programs.get(row);
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        EpgEvent event = (EpgEvent) list.get(i);
                                        // An event matches when the time lies between its start
                                        // and end, both inclusive, so on a shared boundary the
                                        // first listed event wins. If nothing matches, i2 stays
                                        // -1.
                                        if (event.start <= time && event.end >= time) {
                                            i2 = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (i2 != -1) {
                                EpgClickListener listener = epg.clickListener;
                                EpgEvent event = (EpgEvent) ((List) ((EpgDataImpl) epg.epgData).programs.get(row)).get(i2);
                                listener.getClass();
                            }
                        }
                    }
                }
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
