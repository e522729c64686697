/*
 * Draws the guide on a Canvas instead of child views, so every cell, label and the channel column
 * are painted in onDraw at positions in scrolled content coordinates. Time maps to x through
 * timeOffset and millisPerPixel, and rows map to y through a fixed row pitch; redraw recomputes
 * both scales and the scroll limits whenever data or size changes. Scrolling uses the view's own
 * scroll position, moved by scrollTo for keys and by the OverScroller, read in computeScroll, for
 * animated moves. Data must go through setEPGData, which rewraps entries as epgData, the source
 * that drawing reads.
 */
package com.raldelix.appfabflix.epg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import app.dispatch.EpgGestureListener;
import app.epgapi.EpgClickListener;
import app.epgapi.EpgData;
import app.epgdata.EpgDataImpl;
import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The old TV guide grid (R.id.epg_unit of EpgActivity): a time bar on top, a channel column on the
 * left and one row of programme cells per channel, laid out on a timeline of one day back and one
 * day ahead of now, two hours wide on screen. The grid scrolls both ways (EpgGestureListener kind
 * 2 drives touch; the D-pad moves a row or 15 minutes). Every setEPGData adds its channels to
 * entries, so channels loaded one by one build up the grid.
 */
public class EPG extends View {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * The programme area always spans two hours; millisPerPixel is derived from this and the
     * area's width.
     */
    private static final long HOURS_IN_VIEWPORT_MILLIS = 2L * 60 * 60 * 1000;
    /**
     * Spacing of the time bar labels, and the grain to which timeOffset and the first label are
     * rounded down.
     */
    private static final long TIME_LABEL_SPACING_MILLIS = 30L * 60 * 1000;
    /**
     * One D-pad left or right press moves this much time; onKeyDown converts it to pixels.
     */
    private static final long DPAD_STEP_MILLIS = 15L * 60 * 1000;

    /**
     * Animates redraw's return to now; its position is applied in computeScroll.
     */
    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    /** Every channel received so far with its programmes, in arrival order. */
    public final LinkedHashMap<EpgChannel, List<EpgEvent>> entries = new LinkedHashMap<>();
    /**
     * Drawing and the scroll limits read channel counts and events from this wrapper, so row
     * indexes follow the order of entries.
     */
    public EpgData epgData;
    public EpgClickListener clickListener;
    /** Scratch rectangle for drawing and hit tests. */
    public final Rect drawingRect = new Rect();

    public final int channelWidth;
    public final int channelHeight;
    public final int channelMargin;
    public final int timeBarHeight;
    /** Top of the first channel row, below the time bar. */
    public final int rowsTop;
    public final int resetButtonSize;

    /**
     * Largest scroll positions, set by calculateMaxScroll; key scrolling is clamped to 0 up to
     * these.
     */
    public int maxHorizontalScroll;
    public int maxVerticalScroll;
    /** Time shown by one pixel of the programme area. */
    public long millisPerPixel = 1;
    /** Time at the left edge of the timeline (scroll x 0). */
    public long timeOffset;
    /**
     * The span from the lower to the upper boundary, 48 hours plus up to 30 minutes of rounding,
     * sets the timeline width.
     */
    public long timeLowerBoundary;
    public long timeUpperBoundary;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public EPG(Context context) {
        this(context, null);
    }

    public EPG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EPG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are dp values times the display density, fixed at construction; at density 1
        // the row pitch is 67 px.
        float density = getResources().getDisplayMetrics().density;
        this.channelWidth = (int) (120 * density);
        this.channelHeight = (int) (64 * density);
        this.channelMargin = (int) (3 * density);
        this.timeBarHeight = (int) (32 * density);
        this.rowsTop = this.timeBarHeight + this.channelMargin;
        this.resetButtonSize = (int) (48 * density);
        // scaledDensity makes the label size follow the user's font scale as well as the density.
        this.textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        this.textPaint.setColor(Color.WHITE);
        this.scroller = new OverScroller(context);
        this.scroller.setFriction(0.2f);
        this.gestureDetector = new GestureDetector(context, new EpgGestureListener(this, 2));
        // Focus lets the view receive D-pad keys in onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setWillNotDraw(false);
        // At construction the width is 0, so the area counts as 1 px and millisPerPixel is
        // 7,200,000 until onSizeChanged recomputes it.
        resetBoundaries();
    }

    public void setEPGClickListener(EpgClickListener listener) {
        this.clickListener = listener;
    }

    /** Adds the channels of the given data (a channel already shown gets the new programmes). */
    public void setEPGData(EpgData data) {
        if (data != null) {
            for (int i = 0; i < data.getChannelCount(); i++) {
                // put on a channel already present replaces its events but keeps its row position;
                // new channels go to the end. EpgChannel's equals and hashCode decide which case
                // applies.
                this.entries.put(data.getChannel(i), data.getEvents(i));
            }
        }
        // Rewrapped even when data is null, so such a call only redraws.
        this.epgData = new EpgDataImpl(this.entries);
        // Each data arrival snaps the horizontal scroll back to now without animation.
        redraw(false);
    }

    /** Recomputes the timeline and scrolls it back to the current time. */
    public void redraw(boolean withAnimation) {
        // The boundaries follow the clock, so each redraw shifts the whole timeline and scroll x
        // is recomputed rather than kept.
        resetBoundaries();
        calculateMaxScroll();
        int programAreaWidth = getProgramAreaWidth();
        // Centres now in the programme area. At 1920 px wide and density 1 the area is 1797 px and
        // millisPerPixel 4006; now lies 24 to 24.5 hours past timeOffset, about 21,570 to 22,020
        // px, and subtracting 898 gives roughly 20,670 to 21,120.
        int nowX = (int) ((System.currentTimeMillis() - this.timeOffset) / this.millisPerPixel) - programAreaWidth / 2;
        // Clamped so an unsized or narrow view cannot scroll outside the timeline.
        nowX = Math.max(0, Math.min(nowX, this.maxHorizontalScroll));
        // The vertical position is kept, only lowered when fewer rows now fit under the limit.
        int y = Math.min(getScrollY(), this.maxVerticalScroll);
        if (withAnimation) {
            // A 600 ms animation whose steps computeScroll applies.
            this.scroller.startScroll(getScrollX(), getScrollY(), nowX - getScrollX(), y - getScrollY(), 600);
        } else {
            scrollTo(nowX, y);
        }
        invalidate();
    }

    /** The programme area in view coordinates: right of the channel column, below the time bar. */
    public static Rect getProgramAreaRect(EPG epg) {
        // Unlike getButtonRect this ignores scroll, matching touch coordinates, which are relative
        // to the view.
        return new Rect(epg.channelWidth + epg.channelMargin, epg.rowsTop, epg.getWidth(), epg.getHeight());
    }

    /** The "back to now" button in the bottom-right corner, in content coordinates. */
    public Rect getButtonRect() {
        // Adding the scroll pins the button to the visible bottom-right corner, inset by four
        // margins (12 px at density 1).
        int right = getScrollX() + getWidth() - this.channelMargin * 4;
        int bottom = getScrollY() + getHeight() - this.channelMargin * 4;
        return new Rect(right - this.resetButtonSize, bottom - this.resetButtonSize, right, bottom);
    }

    private void resetBoundaries() {
        long now = System.currentTimeMillis();
        // Rounded down to a label boundary so the time bar labels fall on whole half hours.
        this.timeOffset = (now - DAY_MILLIS) / TIME_LABEL_SPACING_MILLIS * TIME_LABEL_SPACING_MILLIS;
        this.timeLowerBoundary = this.timeOffset;
        this.timeUpperBoundary = now + DAY_MILLIS;
        // Integer division: a 1797 px area gives 7,200,000 / 1797 = 4006 ms per pixel; both max
        // calls keep the result at least 1 and avoid dividing by zero before layout.
        this.millisPerPixel = Math.max(1, HOURS_IN_VIEWPORT_MILLIS / Math.max(1, getProgramAreaWidth()));
    }

    private int getProgramAreaWidth() {
        // Never below 1, so callers can divide by it.
        return Math.max(1, getWidth() - this.channelWidth - this.channelMargin);
    }

    private int getChannelCount() {
        return this.epgData != null ? this.epgData.getChannelCount() : 0;
    }

    private void calculateMaxScroll() {
        // About 48 to 48.5 hours at 4006 ms per pixel is roughly 43,100 to 43,600 px; the limit is
        // that minus the visible area.
        long timelineWidth = (this.timeUpperBoundary - this.timeLowerBoundary) / this.millisPerPixel;
        this.maxHorizontalScroll = (int) Math.max(0, timelineWidth - getProgramAreaWidth());
        // Time bar plus one pitch per channel; the vertical limit is zero when everything fits.
        int rowsHeight = this.rowsTop + getChannelCount() * (this.channelHeight + this.channelMargin);
        this.maxVerticalScroll = Math.max(0, rowsHeight - getHeight());
    }

    private int xForTime(long time) {
        // Content x of a time: its offset on the timeline plus the channel column; times before
        // timeOffset give negative x.
        return (int) ((time - this.timeOffset) / this.millisPerPixel) + this.channelWidth + this.channelMargin;
    }

    private int rowTop(int position) {
        return this.rowsTop + position * (this.channelHeight + this.channelMargin);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width drives millisPerPixel, so a new size recomputes scale, limits and scroll.
        redraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        canvas.drawColor(Color.rgb(22, 22, 26));
        int count = getChannelCount();
        if (count > 0) {
            // Only rows in view are drawn: scroll y past the time bar over the row pitch gives the
            // first, and a screenful plus one covers a partly shown bottom row; max keeps the
            // first at 0 while scroll y is within the time bar.
            int first = Math.max(0, (scrollY - this.rowsTop) / (this.channelHeight + this.channelMargin));
            int last = Math.min(count - 1, first + getHeight() / (this.channelHeight + this.channelMargin) + 1);
            // The time range under the programme area at this scroll; events wholly outside it are
            // skipped.
            long shownStart = this.timeOffset + (long) scrollX * this.millisPerPixel;
            long shownEnd = shownStart + (long) getProgramAreaWidth() * this.millisPerPixel;
            int areaLeft = scrollX + this.channelWidth + this.channelMargin;
            for (int row = first; row <= last; row++) {
                int top = rowTop(row);
                List<EpgEvent> events = this.epgData.getEvents(row);
                if (events == null) {
                    continue;
                }
                for (EpgEvent event : events) {
                    if (event == null || event.end < shownStart || event.start > shownEnd) {
                        continue;
                    }
                    // The left edge is clamped to the visible area, so a programme that began
                    // off-screen still shows its title; the right edge loses a margin to separate
                    // neighbouring cells.
                    this.drawingRect.set(Math.max(areaLeft, xForTime(event.start)), top,
                            xForTime(event.end) - this.channelMargin, top + this.channelHeight);
                    // Cells squeezed to no width by the clamp are skipped.
                    if (this.drawingRect.right <= this.drawingRect.left) {
                        continue;
                    }
                    // The running programme, per EpgEvent.isCurrent, gets the lighter fill.
                    this.paint.setColor(event.isCurrent() ? Color.rgb(60, 70, 100) : Color.rgb(44, 44, 52));
                    canvas.drawRect(this.drawingRect, this.paint);
                    drawText(canvas, event.title, this.drawingRect);
                }
            }
            // The channel column stays on the left edge while the grid scrolls sideways.
            for (int row = first; row <= last; row++) {
                int top = rowTop(row);
                // Painted after the cells, so it covers programmes scrolled under it.
                this.drawingRect.set(scrollX, top, scrollX + this.channelWidth, top + this.channelHeight);
                this.paint.setColor(Color.rgb(34, 34, 40));
                canvas.drawRect(this.drawingRect, this.paint);
                EpgChannel channel = this.epgData.getChannel(row);
                drawText(canvas, channel != null ? channel.getName() : null, this.drawingRect);
            }
        }
        // Painted last at scroll y, so the bar, the now line and the button stay on top of the
        // rows.
        drawTimeBar(canvas, scrollX, scrollY);
        drawNowLine(canvas, scrollX, scrollY);
        drawResetButton(canvas);
    }

    private void drawTimeBar(Canvas canvas, int scrollX, int scrollY) {
        this.drawingRect.set(scrollX, scrollY, scrollX + getWidth(), scrollY + this.timeBarHeight);
        this.paint.setColor(Color.rgb(30, 30, 36));
        canvas.drawRect(this.drawingRect, this.paint);
        long shownStart = this.timeOffset + (long) scrollX * this.millisPerPixel;
        // Labels start at the half hour at or before the visible start; those that would fall
        // under the channel column are skipped.
        long label = shownStart / TIME_LABEL_SPACING_MILLIS * TIME_LABEL_SPACING_MILLIS;
        long shownEnd = shownStart + (long) getProgramAreaWidth() * this.millisPerPixel;
        for (; label <= shownEnd; label += TIME_LABEL_SPACING_MILLIS) {
            int x = xForTime(label);
            if (x < scrollX + this.channelWidth + this.channelMargin) {
                continue;
            }
            canvas.drawText(this.timeFormat.format(new Date(label)), x + this.channelMargin,
                    scrollY + this.timeBarHeight - this.channelMargin * 3, this.textPaint);
        }
    }

    private void drawNowLine(Canvas canvas, int scrollX, int scrollY) {
        int x = xForTime(System.currentTimeMillis());
        // The line is drawn only while now lies inside the visible programme area.
        if (x < scrollX + this.channelWidth + this.channelMargin || x > scrollX + getWidth()) {
            return;
        }
        this.paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawRect(x, scrollY, x + this.channelMargin, scrollY + getHeight(), this.paint);
    }

    private void drawResetButton(Canvas canvas) {
        Rect button = getButtonRect();
        this.paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(button.exactCenterX(), button.exactCenterY(), button.width() / 2f, this.paint);
    }

    private void drawText(Canvas canvas, String text, Rect cell) {
        if (text == null) {
            return;
        }
        int padding = this.channelMargin * 3;
        // Titles are cut with an ellipsis to fit the cell minus padding on both sides, 9 px each
        // at density 1.
        CharSequence shown = TextUtils.ellipsize(text, this.textPaint, Math.max(0, cell.width() - 2 * padding), TextUtils.TruncateAt.END);
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        // ascent is negative, so this puts the text's vertical middle on the cell's centre.
        float baseline = cell.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(shown, 0, shown.length(), cell.left + padding, baseline, this.textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; only events it does not consume reach
        // View's default handling.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the scroller is active each frame moves to its current
        // position and requests another frame.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int dx = 0;
        int dy = 0;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At 4006 ms per pixel, 15 minutes is 224 px after integer division.
                dx = (int) (-DPAD_STEP_MILLIS / this.millisPerPixel);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                dx = (int) (DPAD_STEP_MILLIS / this.millisPerPixel);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and down move by one row pitch.
                dy = -(this.channelHeight + this.channelMargin);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                dy = this.channelHeight + this.channelMargin;
                break;
            default:
                // Other keys reach the default handling unchanged.
                return super.onKeyDown(keyCode, event);
        }
        // Clamped to the limits from calculateMaxScroll and applied without animation.
        int x = Math.max(0, Math.min(getScrollX() + dx, this.maxHorizontalScroll));
        int y = Math.max(0, Math.min(getScrollY() + dy, this.maxVerticalScroll));
        if (x == getScrollX() && y == getScrollY()) {
            // At an edge the key goes on, so focus can leave the grid.
            return super.onKeyDown(keyCode, event);
        }
        scrollTo(x, y);
        return true;
    }
}
