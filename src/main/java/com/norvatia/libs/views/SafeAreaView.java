/*
 * A plain View that reads one integer position attribute at construction and sets a window-insets
 * listener each time it is attached to a window.
 */
package com.norvatia.libs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.a1_2;

import attrs.Styleables;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

public final class SafeAreaView extends View {
    public static final int DEFAULT_POSITION = 0;
    public final int position;

    public SafeAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        int defaultPosition = DEFAULT_POSITION;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.safeAreaAttrs, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // Attribute 0 of Styleables.safeAreaAttrs, 0 when absent; the field is final and set only
        // here.
        this.position = obtainStyledAttributes.getInt(0, defaultPosition);
        obtainStyledAttributes.recycle();
        AppLog.logDebug("SafeView", "SafeView created with position: " + this.position);
    }

    public SafeAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Runs on every attach; ViewCompat keeps one insets listener per view, so re-attaching
     * replaces the listener rather than adding another.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Window insets are handled by a listener bound to this view.
        ViewCompat.setOnApplyWindowInsetsListener(this, new a1_2(22, this));
    }
}
