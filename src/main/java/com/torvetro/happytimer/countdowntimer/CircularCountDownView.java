/*
 * A ConstraintLayout that inflates a circular progress layout and applies styled attributes to its
 * progress bar and timer text. The constructor sets defaults, then reads each attribute from a
 * TypedArray and pushes it to child views fetched through findViewCached. The TypedArray is
 * recycled in a finally block. Stroke widths are stored in pixels, but setMinWidth and setMaxWidth
 * take dp and keep min at most max.
 */
package com.torvetro.happytimer.countdowntimer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvetro.happytimer.ui.CircleProgressBar;

import app.config.TimerConfig;

import java.util.HashMap;

import app.countdown.CountDownTimerCore;

import tw.norvatia.ICMS.R;

import app.styleable.StyleableAttributes;

public final class CircularCountDownView extends ConstraintLayout {

	/**
	 * Stored in pixels; 3 dp becomes 6 px at density 2.
	 */
	public float maxWidth = dpToPx(3.0F);
	public float minWidth = dpToPx(3.0F);
	public int progressColor;
	public int backgroundColor;
	public int textColor;
	public float textSize;
	public boolean textBold;
	public boolean textVisible;

	public CircularCountDownView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// ARGB color ints used as defaults when the matching attribute is absent.
		progressColor = -7829368;
		backgroundColor = -7829368;
		textColor = -16777216;
		Resources system = Resources.getSystem();
		textSize = 10.0F * system.getDisplayMetrics().scaledDensity;
		textBold = this.getResources().getBoolean(R.bool.default_timer_text_is_bold);
		textVisible = true;
		int totalSeconds = this.getResources().getInteger(R.integer.default_timer_total_seconds);
		TimerConfig timerConfig = new TimerConfig(0, 0);
		timerConfig.type = 5;
		new CountDownTimerCore(timerConfig, (long)totalSeconds * 1000L);
		LayoutInflater.from(context).inflate(R.layout.layout_circular_count_down_timer, this);
		// The integer indexes passed to getColor, getDimension and so on are positions in
		// StyleableAttributes.circularCountDownView.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttributes.circularCountDownView, 0, 0);
		try {
			// setProgressColors takes both colors, so each color change re-applies the pair.
			this.progressColor = typedArray.getColor(2, this.progressColor);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).setProgressColors(this.progressColor, this.backgroundColor);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			this.backgroundColor = typedArray.getColor(0, this.backgroundColor);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).setProgressColors(this.progressColor, this.backgroundColor);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			// getDimension yields pixels, converted to dp for the setter. Max is applied before
			// min: with defaults 3/3 and attributes max 8, min 5, max becomes 8 first, then 5 ≤ 8
			// is accepted. In the reverse order, 5 would be rejected against max 3.
			this.setMaxWidth(pxToDp(typedArray.getDimension(3, this.maxWidth)));
			this.setMinWidth(pxToDp(typedArray.getDimension(1, this.minWidth)));
			this.textColor = typedArray.getColor(4, this.textColor);
			((AppCompatTextView)this.findViewCached(R.id.tvTimerText)).setTextColor(this.textColor);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			this.textBold = typedArray.getBoolean(6, this.textBold);
			if (this.textBold) {
				((AppCompatTextView)this.findViewCached(R.id.tvTimerText)).setTypeface(null, 1);
			} else {
				((AppCompatTextView)this.findViewCached(R.id.tvTimerText)).setTypeface(null, 0);
			}

			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			this.textVisible = typedArray.getBoolean(7, this.textVisible);
			AppCompatTextView timerText = (AppCompatTextView)this.findViewCached(R.id.tvTimerText);
			if (this.textVisible) {
				timerText.setVisibility(View.VISIBLE);
			} else {
				timerText.setVisibility(View.GONE);
			}

			this.invalidate();
			float dimension = typedArray.getDimension(8, this.textSize);
			system = Resources.getSystem();
			// setTextSize(float) takes sp, so the pixel dimension is divided by scaledDensity.
			this.textSize = dimension / system.getDisplayMetrics().scaledDensity;
			timerText = (AppCompatTextView)this.findViewCached(R.id.tvTimerText);
			timerText.setTextSize(this.textSize);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			typedArray.getInt(10, totalSeconds);
			typedArray.getInt(5, 0);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
			typedArray.getInt(11, 0);
			((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
			this.invalidate();
		} finally {
			// Runs even if applying an attribute throws, so the TypedArray is always returned.
			typedArray.recycle();
		}
	}

	/**
	 * Uses the system display density, not this view's context resources.
	 */
	public static float dpToPx(float dp) {
		Resources system = Resources.getSystem();
		return dp * (float)system.getDisplayMetrics().density;
	}

	public static float pxToDp(float px) {
		Resources system = Resources.getSystem();
		return px / (float)system.getDisplayMetrics().density;
	}

	public HashMap<Integer, View> viewCache;

	/** Looks up a child view by id and caches it. */
	public final View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}

		View view = viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Takes dp. Ignored if above the current max, but the bar is still refreshed with the current
	 * widths.
	 */
	public final void setMinWidth(float width) {
		if (width <= pxToDp(maxWidth)) {
			minWidth = dpToPx(width);
		}

		((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).setStrokeWidths(pxToDp(maxWidth), pxToDp(minWidth));
		((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
		this.invalidate();
	}

	/**
	 * Takes dp. Ignored if below the current min; either way the bar receives both widths in dp.
	 */
	public final void setMaxWidth(float width) {
		if (width >= pxToDp(minWidth)) {
			maxWidth = dpToPx(width);
		}

		((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).setStrokeWidths(pxToDp(maxWidth), pxToDp(minWidth));
		((CircleProgressBar)this.findViewCached(R.id.circleProgressBar)).invalidate();
		this.invalidate();
	}

}
