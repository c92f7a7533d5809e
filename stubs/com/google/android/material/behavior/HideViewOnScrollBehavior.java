/*
 * Stand-in for material's HideViewOnScrollBehavior (newer than the served material 1.9.0) with
 * the members AttachStateListener's type 4 uses: the accessibility manager s and the
 * touch-exploration listener t, removed when the view detaches.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.accessibility.AccessibilityListener;

public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public AccessibilityManager s;
    public AccessibilityListener t;
}
