/*
 * Scrolls the strings in playList across the view one at a time, drawing the current string itself
 * with the view's paint. startPlayback picks the next string, measures it, and fills floatList
 * with horizontal offsets 0.5 px apart. Each onDraw draws at textStartX minus the first offset and
 * then removes that offset. When the list runs dry, onDraw stops the handler and starts the next
 * string, until playIndex passes the end of playList. viewWidth, the text size and the baseline
 * come from onSizeChanged, and startPlayback builds its geometry from them.
 */
package com.norvatia.libs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.i1_2;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import marquee.MarqueeStatus;

import kotlin.collections.CollectionsKt;

public final class AutoScrollTextView extends AppCompatTextView {
    public final i1_2 autoSizeHelper;
    // A negative value means the text size follows the view height.
    public final float fixedTextSize;
    public short scrollPhase;
    /**
     * Strings shown in turn; startPlayback reads the one at playIndex.
     */
    public final ArrayList playList = new ArrayList();
    /**
     * Queue of Float x offsets for the current run; onDraw reads and removes index 0 on each call.
     */
    public final ArrayList floatList = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next string to show; it can equal playList.size() after the last one.
     */
    public int playIndex;
    public float textDrawY;
    public boolean isScrolling;
    /**
     * Pixels added between two queued offsets, so the text moves 0.5 px per drawn frame.
     */
    public final float scrollIncrement;
    public final android.support.v4.media.a_2 scrollHandler;
    public float scrollStep;
    /**
     * Largest offset queued for a run: 1.1 × viewWidth + 2 × textLength.
     */
    public float tempViewPlusTwoTextLength;
    public float textLength;
    /**
     * x position for offset 0; the text is drawn at textStartX minus the current offset.
     */
    public float textStartX;
    public int viewWidth;

    /**
     * Extra state saved with the view: whether a run was active and the current scrollStep.
     */
    public static final class SavedState extends View.BaseSavedState {
        public float scrollStep;
        public boolean scrolling;

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            super.writeToParcel(parcel, flags);
            // scrolling is written as a one-element boolean array and then scrollStep; the Parcel
            // constructor reads them back in this same order.
            parcel.writeBooleanArray(new boolean[]{this.scrolling});
            parcel.writeFloat(this.scrollStep);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            boolean[] flags = new boolean[1];
            parcel.readBooleanArray(flags);
            this.scrolling = flags[0];
            this.scrollStep = parcel.readFloat();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * onDraw paints with getPaint(), so the paint colour set here is the colour the scrolled text
     * is drawn in.
     */
    @Override
    public final void setTextColor(int color) {
        getPaint().setColor(color);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.fixedTextSize = -1.0f;
        this.scrollIncrement = 0.5f;
        setIncludeFontPadding(false);
        this.scrollHandler = new android.support.v4.media.a_2(this);
        this.autoSizeHelper = new i1_2(19, this);
        // The paint starts with the text colour that the superclass constructor resolved from the
        // attributes.
        getPaint().setColor(getCurrentTextColor());
        getText().toString();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Shows the string at playIndex, wrapping to 0 once past the end, derives the run geometry
     * from its measured width and queues the offsets; an empty playList only logs.
     */
    public final void startPlayback() {
        if (this.playList.isEmpty()) {
            AppLog.logDebug("AutoScrollTextView", "playList is empty");
            return;
        }
        AppLog.logDebug("AutoScrollTextView", "playList size:" + this.playList.size() + " playIndex:" + this.playIndex);
        if (this.playIndex >= this.playList.size()) {
            this.playIndex = 0;
        }
        Object obj = this.playList.get(this.playIndex);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        AppLog.logDebug("AutoScrollTextView", "playIndex:" + this.playIndex + " text:" + str);
        setText(str);
        float measureText = getPaint().measureText(str);
        this.textLength = measureText;
        this.scrollStep = measureText;
        // With viewWidth 200 and text 100 px wide, textStartX is 100 + 220 = 320 and the limit is
        // 220 + 200 = 420. The first frame then draws at x = 220, past the right edge, and the
        // last at x = -100, fully off the left edge.
        float f = this.viewWidth * 1.1f;
        this.textStartX = measureText + f;
        this.tempViewPlusTwoTextLength = f + (measureText * 2);
        // stopScroll clears isScrolling and drops pending handler messages from an earlier run
        // before the queue is rebuilt; isScrolling turns true again only after the loop.
        stopScroll();
        ArrayList arrayList2 = this.floatList;
        arrayList2.clear();
        AppLog.logDebug("AutoScrollTextView", "startScroll step:" + this.scrollStep + " textLength:" + this.textLength + " tempViewPlusTwoTextLength:" + this.tempViewPlusTwoTextLength);
        // Precompute one offset per frame until the text has crossed the view.
        while (true) {
            float f2 = this.scrollStep;
            // Offsets run from textLength up to and including the limit; in the example above that
            // is 100, 100.5, … 420, so 641 frames.
            if (f2 <= this.tempViewPlusTwoTextLength) {
                arrayList2.add(Float.valueOf(f2));
                this.scrollStep += this.scrollIncrement;
            } else {
                AppLog.logDebug("AutoScrollTextView", "startScroll floatList size:" + arrayList2.size() + " step:" + this.scrollStep);
                this.isScrolling = true;
                android.support.v4.media.a_2 uiHandler = this.scrollHandler;
                uiHandler.getClass();
                // The handler status c becomes STARTING, the view held in b is invalidated when b
                // yields it, and message 1 is queued for 1200 ms later.
                uiHandler.c = MarqueeStatus.STARTING;
                AutoScrollTextView textView = (AutoScrollTextView) uiHandler.b.get();
                if (textView != null) {
                    textView.invalidate();
                }
                uiHandler.sendEmptyMessageDelayed(1, 1200L);
                // playIndex advances only after a start, so after the last string it equals
                // playList.size(). onDraw then stops chaining, and the next startPlayback call
                // wraps back to 0.
                this.playIndex++;
                return;
            }
        }
    }

    /**
     * Clears isScrolling and scrollPhase, sets the handler status to STOPPED and removes queued
     * messages 1, 2 and 3; floatList is left for the caller to clear.
     */
    public final void stopScroll() {
        this.scrollPhase = (short) 0;
        this.isScrolling = false;
        android.support.v4.media.a_2 uiHandler = this.scrollHandler;
        uiHandler.getClass();
        uiHandler.c = MarqueeStatus.STOPPED;
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(2);
        uiHandler.removeMessages(3);
    }

    /**
     * Draws the current string at one queued offset per call; super.onDraw is not called, so the
     * only text shown is what drawText paints here.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        ArrayList arrayList = this.floatList;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        try {
            // getLastIndex >= 0 means the list is non-empty; with nothing queued the offset is 0
            // and the text lands at textStartX, at or beyond the right edge.
            float floatValue = ((Number) (CollectionsKt.getLastIndex(arrayList) >= 0 ? arrayList.get(0) : Float.valueOf(0.0f))).floatValue();
            canvas.drawText(getText().toString(), this.textStartX - floatValue, this.textDrawY, getPaint());
            this.scrollPhase = (short) 0;
            if (arrayList.isEmpty()) {
                return;
            }
            // Each draw consumes one offset; when this removal empties the queue, the run has
            // finished.
            arrayList.remove(0);
            if (arrayList.isEmpty()) {
                arrayList.clear();
                stopScroll();
                // Rewinding scrollStep to textLength restores the first offset for the next fill.
                this.scrollStep = this.textLength;
                // Chain only while strings remain; playIndex already points past the string just
                // shown.
                if (this.playIndex >= this.playList.size()) {
                    AppLog.logDebug("AutoScrollTextView", "onDraw playIndex >= playList.size");
                } else {
                    startPlayback();
                }
            }
        } catch (Exception e) {
            // Any exception while drawing ends the run the same way as completion, but does not
            // start the next string.
            AppLog.logWarning(AppLog.logger, "AutoScrollTextView", "onDraw throws Exception. msg:" + e.getMessage());
            this.floatList.clear();
            stopScroll();
            this.scrollStep = this.textLength;
        }
    }

    /**
     * Only scrollStep and isScrolling are restored; floatList, playList and playIndex are not part
     * of the saved state.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.scrollStep = savedState.scrollStep;
        this.isScrolling = savedState.scrolling;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        // checkNotNull throws if the superclass returns no state, because SavedState needs a super
        // state to wrap.
        Intrinsics.checkNotNull(onSaveInstanceState);
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.scrollStep = this.scrollStep;
        savedState.scrolling = this.isScrolling;
        return savedState;
    }

    /**
     * Recomputes the text size, baseline and run geometry for the new size. floatList is not
     * rebuilt here, so a run in progress keeps its queued offsets until the next startPlayback.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Paint paint = getPaint();
        float f = this.fixedTextSize;
        // fixedTextSize is always -1 here, so the size is 80% of the height, e.g. 40 px for h =
        // 50.
        if (f < 0.0f) {
            f = h * 0.8f;
        }
        paint.setTextSize(f);
        // The baseline sits half the text size below the integer middle, capped at the height. h =
        // 50 gives min(50, 25 + 20) = 45, and h = 51 gives 25 + 20.4 = 45.4 because h / 2 is
        // integer division.
        this.textDrawY = Math.min(h, (h / 2) + (getPaint().getTextSize() / 2));
        this.viewWidth = w;
        // Same formulas as startPlayback, applied to the text currently set.
        float measureText = getPaint().measureText(getText().toString());
        this.textLength = measureText;
        this.scrollStep = measureText;
        float f2 = this.viewWidth * 1.1f;
        this.textStartX = measureText + f2;
        this.tempViewPlusTwoTextLength = f2 + (measureText * 2);
    }
}
