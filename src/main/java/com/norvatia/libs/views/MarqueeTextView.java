/*
 * Scrolls its text continuously by moving the view's scroll offset one pixel per run() call, and
 * run() posts itself again every 25 ms. On the first draw it measures the text and places it just
 * outside the view. Each step then moves the content, and once the text has fully passed out of
 * view the position wraps back to the start.
 */
package com.norvatia.libs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import motion.MarqueeDirection;

public final class MarqueeTextView extends AppCompatTextView implements Runnable {
    public final MarqueeDirection direction;
    public boolean initialized;
    public int scrollPosition;
    public int textWidth;

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        MarqueeDirection initialDirection = MarqueeDirection.RIGHT;
        this.direction = initialDirection;
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Setup waits for the first draw so that getWidth() is known; with direction RIGHT the
        // start is -getWidth(), which puts the text just past the right edge.
        if (!this.initialized) {
            int measureText = (int) getPaint().measureText(getText().toString());
            this.textWidth = measureText;
            int scrollStart = measureText;
            if (this.direction == MarqueeDirection.RIGHT) {
                scrollStart = -getWidth();
            }
            this.scrollPosition = scrollStart;
            scrollTo(scrollStart, 0);
            this.initialized = true;
        }
        super.onDraw(canvas);
    }

    @Override
    public final void run() {
        MarqueeDirection current = this.direction;
        MarqueeDirection right = MarqueeDirection.RIGHT;
        if (current == right) {
            // direction is always RIGHT, so scrollPosition grows and the text moves left. With
            // width 300 and text 120 px wide it wraps after 420 steps, at least 10.5 s.
            this.scrollPosition++;
        } else {
            this.scrollPosition--;
        }
        scrollTo(this.scrollPosition, 0);

        boolean cond1 = (current == right && getScrollX() >= this.textWidth);
        boolean cond2 = (current == MarqueeDirection.LEFT && getScrollX() <= -getWidth());

        // Wrap around once the text has fully left the view.
        if (cond1 || cond2) {
            this.scrollPosition = (current == right ? -getWidth() : this.textWidth);
            scrollTo(this.scrollPosition, 0);
        }

        postDelayed(this, 25L);
    }
}
