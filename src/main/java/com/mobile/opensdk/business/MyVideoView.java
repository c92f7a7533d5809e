/*
 * A VideoView whose measured size comes only from the parent's measure specs, ignoring the video's
 * own dimensions and aspect ratio.
 */
package com.mobile.opensdk.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For EXACTLY and AT_MOST specs getDefaultSize returns the spec size, so the view fills
		// the offered space.
		int width = getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
}
