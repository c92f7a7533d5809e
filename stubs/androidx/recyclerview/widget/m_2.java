package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

/**
 * Stand-in for recyclerview's FastScroller under its renamed name, as i1_2 (a merged class) names
 * it in a library branch; no job of the app runs through it. z = the show/hide animator, A = the
 * animation state (1 fading in, 2 shown, 3 fading out).
 */
public class m_2 {
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
}
