/*
 * Stand-in for material's end-icon layout of a text field as the shrunk build named it (m_2, with
 * its accessibility manager H and touch-exploration listener I); AttachStateListener's type 1
 * adds and removes that listener. Material 1.9.0 keeps these members private.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

public class m_2 extends LinearLayout {
    public AccessibilityManager H;
    public AccessibilityManager.TouchExplorationStateChangeListener I;

    public m_2(Context context) {
        super(context);
        H = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
