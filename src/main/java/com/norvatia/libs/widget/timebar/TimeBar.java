/*
 * A horizontal 24-hour time ruler that the user drags to pick a moment of playback. The
 * constructor builds the day's markers once. updateMarkers turns each marker into an x position
 * relative to cursorTime, whose moment sits under the red cursor at the horizontal centre. onDraw
 * paints the visible ticks, the cursor line and the formatted cursor date. onSizeChanged derives
 * the scale and the vertical layout from the view size, so marker positions only mean something
 * after it has run. Dragging shifts cursorTime and caps it at maxTime. On release, message 0 hands
 * the time to playbackActivity.onDateSet, delayed by one second while animating is set.
 */
package com.norvatia.libs.widget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.d_2;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import timeline.TimeMarker;

import tw.norvatia.mcms.activity.PlaybackActivity;

import debug.DebugLog;

public final class TimeBar extends View implements Handler.Callback {
    public static final Typeface BOLD = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Holds 144 markers, six per hour. Their X fields are rewritten by every updateMarkers call.
     */
    public final LinkedList<TimeMarker> markers = new LinkedList<>();
    /**
     * The moment shown at centerX. Dragging moves it, and the date label formats it.
     */
    public final GregorianCalendar cursorTime = new GregorianCalendar();
    public final Paint paint = new Paint();

    public final d_2 handler;
    public final LinkedList<?> pendingActions = new LinkedList<>();

    public final int tickColor   = Color.WHITE;
    public final int dateColor   = Color.WHITE;
    public final int cursorColor = Color.RED;

    public float centerX;
    public float lastX;
    /**
     * The number of hours spanned by the view width. onSizeChanged derives pixelsPerHour and
     * millisPerPixel from it.
     */
    public float hoursVisible = 4.0F;
    public float pixelsPerHour;
    public float millisPerPixel;
    public boolean autoFollow;
    /**
     * An upper bound for dragging, compared in milliseconds. Null leaves the cursor unbounded.
     */
    public Calendar maxTime;
    public boolean enabled = true;
    public PlaybackActivity playbackActivity;

    public int viewWidth;
    public int viewHeight;
    public float dateY     = 36f;
    public float labelY    = 45f;
    public float labelTextSize = 26f;
    public float tickTop   = 50f;
    public float tickBottom = 6f;

    public boolean animating;
    public boolean showNowLabel      = true;
    public boolean showMarkers       = true;
    public final boolean largeDate   = true;
    public boolean largeLabels       = true;
    public boolean dragging;
    public float dateTextSize = 30f;
    public final float smallLabelTextSize = 26f;
    public final float smallDateTextSize = 30f;
    /**
     * A copy of cursorTime taken at release and delivered later by handleMessage.
     */
    public final GregorianCalendar releaseTime = new GregorianCalendar();

    public TimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new d_2(this);

        // A marker every ten minutes of each hour, plus one on the hour
        for (int h = 0; h < 24; h++) {
            IntProgression range = RangesKt.step(RangesKt.until(10, 60), 10);
            int min = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            if ((step > 0 && min <= last) || (step < 0 && last <= min)) {
                while (true) {
                    // Markers at minute 30 get a null label and the others an empty string; onDraw
                    // draws empty-label markers as half-height ticks.
                    markers.add(new TimeMarker(3600 * h + 60 * min, 30 == min ? null : ""));
                    if (min == last) break;
                    min += step;
                }
            }
            markers.add(new TimeMarker(3600 * h, null));
        }
    }

    public final void drainPendingActions() {
        Iterator<?> iterator = pendingActions.iterator();
        if (iterator.hasNext()) {
            throw DebugLog.unexpectedElement(iterator);
        }
    }

    public final void updateMarkers() {
        for (TimeMarker marker : markers) {
            // Takes the signed seconds between the marker's time of day and the cursor's. For a
            // cursor at 12:00:00 and a marker at 10:00, this gives -7200 s.
            float x = (marker.hour - cursorTime.get(Calendar.HOUR_OF_DAY)) * 3600.0F
                    + (marker.minute - cursorTime.get(Calendar.MINUTE)) * 60
                    + (marker.second - cursorTime.get(Calendar.SECOND));
            float timeMS = 1000L * x;
            // Scales to pixels from the centre. With pixelsPerHour 200 and centerX 400, -7200 s is
            // -2 h, which puts the marker at x = 0.
            x = centerX + timeMS / 3600000 * pixelsPerHour;
            float timeWidth = 24 * pixelsPerHour;
            // Wraps by one full day of pixels so that markers belong to the same circular day.
            // With 24 × 200 = 4800, x = -1966.7 becomes 2833.3.
            if      (x < 0)         x = timeWidth - (0 - x);
            else if (x > timeWidth) x = x - timeWidth + 0;
            marker.X = x;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(tickColor);
        paint.setTextSize(largeLabels ? labelTextSize : smallLabelTextSize);

        for (TimeMarker marker : markers) {
            String label = marker.label;
            float tx = marker.X;
            // Markers outside 0..viewWidth are skipped, so wrapped markers far from the centre
            // cost no drawing.
            if (tx >= 0 && tx <= viewWidth) {
                if (label.length() > 0) {
                    canvas.drawText(label, tx - paint.measureText(label) / 2f, labelY, paint);
                    canvas.drawLine(tx, tickTop, tx, tickBottom, paint);
                } else {
                    // The tick starts halfway between tickTop and tickBottom, so unlabelled marks
                    // are half as tall.
                    canvas.drawLine(tx, tickTop + (tickBottom - tickTop) / 2, tx, tickBottom, paint);
                }
            }
        }

        Iterator<?> iterator = pendingActions.iterator();
        if (iterator.hasNext()) {
            throw DebugLog.unexpectedElement(iterator);
        }

        paint.setColor(cursorColor);
        canvas.drawLine(centerX, 0, centerX, viewHeight, paint);

        if (showNowLabel) {
            String dateText = DATE_FORMAT.format(cursorTime.getTime());
            paint.setColor(dateColor);
            paint.setTextSize(largeDate ? dateTextSize : smallDateTextSize);
            paint.setTypeface(BOLD);
            // Centres the text on the cursor, then shifts it left by one digit width plus 2 px.
            canvas.drawText(dateText, centerX - (paint.measureText("0") + paint.measureText(dateText) / 2f + 2), dateY, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        centerX = w / 2f;
        // For example, w = 800 with 4 visible hours gives 200 px per hour and 18000 ms per pixel.
        // A zero width makes pixelsPerHour 0.
        pixelsPerHour = w / hoursVisible;
        millisPerPixel = 3600000.0F / pixelsPerHour;

        labelY = h * 0.4F;
        dateY = h * 0.93F;
        tickTop = labelY + 3;
        tickBottom = h * 0.65F;

        labelTextSize = labelY * 0.65F;
        // For h = 100, labelY is 40, dateY 93, tickTop 43 and tickBottom 65, which gives
        // dateTextSize = 93 - 72 = 21.
        dateTextSize = dateY - (tickBottom + h - dateY);

        updateMarkers();
        drainPendingActions();
    }

    /**
     * Message 0 of the handler, sent on release: the drag ends and the listener gets the released
     * time.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        dragging = false;
        if (playbackActivity != null) {
            playbackActivity.onDateSet(releaseTime.getTimeInMillis());
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // While disabled, touches still report a click on ACTION_UP but are not consumed.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                super.performClick();
            }
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            // Any other action is treated like a fresh press: lastX resets and the call
            // removeMessages(0) pairs with the release message sent below.
            default:
                handler.removeMessages(0);
                if (autoFollow) showNowLabel = true;
                lastX = event.getX();
                dragging = true;
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - lastX;
                // lastX only advances past 0.2 px, so smaller moves add up until they cross the
                // threshold.
                if (Math.abs(deltaX) >= 0.2f) {
                    lastX = event.getX();
                    // Dragging right moves time backwards. At 18000 ms per pixel, +10 px moves the
                    // cursor 180000 ms, or 3 minutes, earlier.
                    long deltaTime = (long) (deltaX * millisPerPixel);
                    long newTime = cursorTime.getTimeInMillis() - deltaTime;
                    // Only the upper bound is clamped, and there is no lower limit.
                    if (maxTime != null && newTime >= maxTime.getTimeInMillis()) {
                        newTime = maxTime.getTimeInMillis();
                    }
                    cursorTime.setTimeInMillis(newTime);
                    updateMarkers();
                    drainPendingActions();
                    invalidate();
                    if (playbackActivity != null) playbackActivity.busy = true;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                releaseTime.setTime(cursorTime.getTime());
                // releaseTime is set first, so the delayed message delivers the time at release. A
                // new press before delivery removes the message.
                handler.sendEmptyMessageDelayed(0, animating ? 1000L : 0L);
                if (MotionEvent.ACTION_UP == event.getAction()) super.performClick();
                return true;
        }
    }
}
