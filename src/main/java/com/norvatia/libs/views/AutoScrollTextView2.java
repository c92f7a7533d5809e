/*
 * Scrolls a queue of strings across the view one at a time, drawing the current string itself at a
 * horizontal offset taken from a precomputed list. playNextText sets the next string; without
 * auto-size it calls recalculateTextMetrics and startScroll directly, and with TextView auto-size
 * on it posts an AutoSizeTask instead. startScroll fills floatList from scrollStep to
 * tempViewPlusTwoTextLength in 0.5 px steps. Each onDraw draws at textStartX minus the first
 * offset, removes it, and moves on to the next string when the list empties. Text size comes from
 * auto-size, from textSizeRatio times the height, or from 80% of the height.
 */
package com.norvatia.libs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.i1_2;
import androidx.core.widget.TextViewCompat;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import marquee.MarqueeStatus2;
import motion.AutoSizeTask;


import kotlin.collections.CollectionsKt;

public final class AutoScrollTextView2 extends AppCompatTextView {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * True when the TextView auto-size type is 1; it is re-read at construction, on size change
     * and on restore.
     */
    public boolean autoSizeEnabled;
    public final i1_2 autoSizeHelper;
    public short scrollPhase;
    /**
     * Text size as a fraction of view height when positive; the constructor sets -1, meaning the
     * 0.8 default, and only onRestoreInstanceState changes it.
     */
    public float textSizeRatio;
    public final ArrayList playList;
    public final ArrayList floatList;
    public final android.os.Handler handler;
    public int playIndex;
    public float textDrawY;
    public boolean isScrolling;
    public final float scrollIncrement;
    public final android.support.v4.media.a_2 scrollHandler;
    public float scrollStep;
    public float tempViewPlusTwoTextLength;
    public float textLength;
    public float textStartX;
    public int viewWidth;
    /**
     * Kept from onSizeChanged so checkAndUpdateTextSizeIfChanged can recompute the baseline
     * without a size callback.
     */
    public int viewHeight;

    public static final class SavedState extends View.BaseSavedState {
        /**
         * The creator fills the fields from the parcel; the Parcel constructor below only restores
         * the superclass state.
         */
        public static final AutoScrollTextView2SavedStateCreator CREATOR = new AutoScrollTextView2SavedStateCreator();
        public float scrollStep;
        public boolean scrolling;
        public float textSizeRatio;

        @Override
        public final void writeToParcel(android.os.Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            super.writeToParcel(parcel, flags);
            // Order is scrolling as a one-element array, then scrollStep, then textSizeRatio;
            // AutoScrollTextView2SavedStateCreator reads in this same order.
            parcel.writeBooleanArray(new boolean[]{this.scrolling});
            parcel.writeFloat(this.scrollStep);
            parcel.writeFloat(this.textSizeRatio);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
        }
    }

    /**
     * Sets both the TextView colour and the paint that onDraw draws with.
     */
    @Override
    public final void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    public AutoScrollTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.playList = new ArrayList();
        this.floatList = new ArrayList();
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.textSizeRatio = -1.0f;
        this.scrollIncrement = 0.5f;
        setIncludeFontPadding(false);
        this.scrollHandler = new android.support.v4.media.a_2(this);
        this.autoSizeHelper = new i1_2(20, this);
        getPaint().setColor(getCurrentTextColor());
        getText().toString();
        // Runs after the superclass constructor has applied the XML attributes, so an auto-size
        // type declared there is picked up.
        checkAutoSizeEnabled();
    }

    public AutoScrollTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Brings the paint in line with the TextView's current text size. When the two differ, it
     * recomputes the baseline from viewHeight and resets the metrics, which also rewinds
     * scrollStep to textLength. If a run is active, it then restarts that run from its first
     * offset. Equal sizes leave everything untouched.
     */
    public final void checkAndUpdateTextSizeIfChanged() {
        float textSize = getTextSize();
        if (textSize != getPaint().getTextSize()) {
            getPaint().setTextSize(textSize);
            int height = this.viewHeight;
            this.textDrawY = Math.min((float) height, ((float) (height / 2)) + (getPaint().getTextSize() / 2));
            recalculateTextMetrics();
            AppLog.logDebug("AutoScrollTextView", "checkAndUpdateTextSizeIfChanged - textSize updated to: " + textSize);
            if (this.isScrolling) {
                startScroll();
            }
        }
    }

    public final void checkAutoSizeEnabled() {
        int autoSizeTextType;
        // From API 27 the type is read through TextViewCompat, below that through this class's own
        // method; 1 is TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, and any other value turns the flag
        // off.
        if (Build.VERSION.SDK_INT >= 27) {
            autoSizeTextType = TextViewCompat.getAutoSizeTextType(this);
        } else {
            autoSizeTextType = getAutoSizeTextType();
        }
        this.autoSizeEnabled = autoSizeTextType == 1;
        AppLog.logDebug("AutoScrollTextView", "checkAutoSizeEnabled: " + this.autoSizeEnabled);
    }

    /**
     * Wraps playIndex to 0 once it is past the end, shows that string and advances playIndex; an
     * empty playList only logs.
     */
    public final void playNextText() {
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
        // With auto-size on, recalculateTextMetrics and startScroll are not called here; an
        // AutoSizeTask is posted to the view's queue instead and runs after this call returns.
        if (this.autoSizeEnabled) {
            post(new AutoSizeTask(this, 2));
        } else {
            recalculateTextMetrics();
            startScroll();
        }
        // playIndex advances even when the start is deferred. After the last string it equals
        // playList.size(), so onDraw stops chaining, and the next call wraps to 0.
        this.playIndex++;
    }

    /**
     * Derives the run geometry from the measured text and viewWidth, and rewinds scrollStep to the
     * first offset. With viewWidth 300 and text 80 px wide, textStartX is about 330 + 80 = 410 and
     * the limit about 330 + 160 = 490. Offsets 80 to 490 then place the text from x = 330, past
     * the right edge, to x = -80, just off the left edge.
     */
    public final void recalculateTextMetrics() {
        float measureText = getPaint().measureText(getText().toString());
        this.textLength = measureText;
        this.scrollStep = measureText;
        this.textStartX = this.viewWidth * 1.1f + measureText;
        this.tempViewPlusTwoTextLength = this.viewWidth * 1.1f + (measureText * 2);
        AppLog.logDebug("AutoScrollTextView", "recalculateTextMetrics - textLength: " + this.textLength + ", tempViewPlusTextLength: " + this.textStartX);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ArrayList arrayList = this.floatList;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        try {
            // With nothing queued the offset is 0, which puts the text at textStartX, beyond the
            // right edge.
            float floatValue = ((Number) (CollectionsKt.getLastIndex(arrayList) >= 0 ? arrayList.get(0) : Float.valueOf(0.0f))).floatValue();
            canvas.drawText(getText().toString(), this.textStartX - floatValue, this.textDrawY, getPaint());
            this.scrollPhase = (short) 0;
            // If the list was already empty at this draw, the run still counts as finished below:
            // stopScroll runs and, if strings remain, the next one is played.
            if (!arrayList.isEmpty()) {
                arrayList.remove(0);
            }
            if (arrayList.isEmpty()) {
                arrayList.clear();
                stopScroll();
                // Rewinds to the first offset so a later startScroll refills a full run.
                this.scrollStep = this.textLength;
                if (this.playIndex >= this.playList.size()) {
                    AppLog.logDebug("AutoScrollTextView", "onDraw playIndex >= playList.size");
                } else {
                    playNextText();
                }
            }
        } catch (Exception e) {
            // An exception ends the run like completion, but does not move on to the next string.
            AppLog.logWarning(AppLog.logger, "AutoScrollTextView", "onDraw throws Exception. msg:" + e.getMessage());
            this.floatList.clear();
            stopScroll();
            this.scrollStep = this.textLength;
        }
    }

    /**
     * Posts an AutoSizeTask with mode 1 only when auto-size is on and the bounds changed, so
     * layout passes at an unchanged size post nothing.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.autoSizeEnabled && changed) {
            post(new AutoSizeTask(this, 1));
        }
    }

    /**
     * Restores scrollStep, isScrolling and textSizeRatio, then re-reads the auto-size type,
     * because that type is not in the saved state.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.scrollStep = savedState.scrollStep;
        this.isScrolling = savedState.scrolling;
        this.textSizeRatio = savedState.textSizeRatio;
        checkAutoSizeEnabled();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Intrinsics.checkNotNull(onSaveInstanceState);
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.scrollStep = this.scrollStep;
        savedState.scrolling = this.isScrolling;
        savedState.textSizeRatio = this.textSizeRatio;
        return savedState;
    }

    /**
     * Picks the text size for the new height and sets the baseline. It stores the width and height
     * before recalculating, because recalculateTextMetrics reads viewWidth.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        checkAutoSizeEnabled();
        float textSize;
        // Auto-size keeps the TextView's own size; otherwise the size is textSizeRatio × h, or 0.8
        // × h when the ratio is not positive. For h = 60 that gives 30 px with ratio 0.5 and 48 px
        // by default.
        if (this.autoSizeEnabled) {
            textSize = getTextSize();
        } else {
            float f = this.textSizeRatio;
            if (f > 0.0f) {
                textSize = f * ((float) h);
            } else {
                textSize = ((float) h) * 0.8f;
            }
        }
        getPaint().setTextSize(textSize);
        // The baseline sits half the text size below the integer middle, capped at h: h = 60 with
        // size 48 gives min(60, 30 + 24) = 54.
        this.textDrawY = Math.min((float) h, ((float) (h / 2)) + (getPaint().getTextSize() / 2));
        AppLog.logDebug("AutoScrollTextView", "updateTextSizeAndDrawPosition - isAutoSizeEnabled: " + this.autoSizeEnabled + ", finalTextSize: " + textSize + ", textDrawY: " + this.textDrawY);
        this.viewWidth = w;
        this.viewHeight = h;
        // floatList is not rebuilt here, so an active run keeps its queued offsets.
        recalculateTextMetrics();
    }

    /**
     * Posts an AutoSizeTask with mode 0 on each text change while auto-size is on; changes made
     * before the constructor's checkAutoSizeEnabled see the flag as false and post nothing.
     */
    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (this.autoSizeEnabled) {
            post(new AutoSizeTask(this, 0));
        }
    }

    /**
     * Expects scrollStep at the first offset, as recalculateTextMetrics and onDraw leave it. If
     * scrollStep already exceeds tempViewPlusTwoTextLength, the list stays empty and the next draw
     * ends the run. Unlike playNextText, it leaves playIndex alone.
     */
    public final void startScroll() {
        // Stopping first drops the queued messages of any earlier run and clears isScrolling
        // before the refill.
        stopScroll();
        ArrayList arrayList = this.floatList;
        arrayList.clear();
        AppLog.logDebug("AutoScrollTextView", "startScroll step:" + this.scrollStep + " textLength:" + this.textLength + " tempViewPlusTwoTextLength:" + this.tempViewPlusTwoTextLength);
        // Precompute one offset per frame until the text has crossed the view.
        while (true) {
            float f = this.scrollStep;
            if (f <= this.tempViewPlusTwoTextLength) {
                arrayList.add(Float.valueOf(f));
                this.scrollStep += this.scrollIncrement;
            } else {
                AppLog.logDebug("AutoScrollTextView", "startScroll floatList size:" + arrayList.size() + " step:" + this.scrollStep);
                // isScrolling turns true only after the list is filled;
                // checkAndUpdateTextSizeIfChanged reads it to decide whether to restart.
                this.isScrolling = true;
                android.support.v4.media.a_2 uiHandler = this.scrollHandler;
                uiHandler.getClass();
                // The handler status c becomes STARTING, the view held in b is invalidated when b
                // yields it, and message 1 is queued for 1200 ms later.
                uiHandler.c = MarqueeStatus2.STARTING;
                AutoScrollTextView2 textView = (AutoScrollTextView2) uiHandler.b.get();
                if (textView != null) {
                    textView.invalidate();
                }
                uiHandler.sendEmptyMessageDelayed(1, 1200L);
                return;
            }
        }
    }

    /**
     * Clears isScrolling and scrollPhase, sets the handler status to STOPPED and removes queued
     * messages 1, 2 and 3; floatList is left as is.
     */
    public final void stopScroll() {
        this.scrollPhase = (short) 0;
        this.isScrolling = false;
        android.support.v4.media.a_2 uiHandler = this.scrollHandler;
        uiHandler.getClass();
        uiHandler.c = MarqueeStatus2.STOPPED;
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(2);
        uiHandler.removeMessages(3);
    }
}
