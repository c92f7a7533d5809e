/*
 * Shows a 32 by 32 circle image whose alpha pulses between fully opaque and half transparent for
 * as long as it is attached to a window. The animator is built once in the constructor, started on
 * attach and cancelled on detach, so a reattached icon pulses again from its start value.
 */
package tw.norvatia.mcms.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import tw.norvatia.ICMS.R;

public final class RecordIcon extends AppCompatImageView {
    public final ObjectAnimator pulseAnimator;

    public RecordIcon(Context context) {
        // Mask 6 has the 2 bit set, so the four-argument constructor passes null as the attribute
        // set.
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.pulseAnimator.start();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.pulseAnimator.cancel();
    }

    public RecordIcon(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves the 2 bit clear, so the given attribute set is kept; both short
        // constructors end up with defStyleAttr 0.
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask means the attribute set was omitted
    public RecordIcon(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public RecordIcon(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setImageResource(R.drawable.ic_circle);
        // A new id for each instance lets several icons share one parent without id clashes.
        setId(View.generateViewId());
        // ViewGroup.LayoutParams sizes are raw pixels, so the icon's physical size changes with
        // screen density.
        setLayoutParams(new ViewGroup.LayoutParams(32, 32));
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.5f);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(...)");
        this.pulseAnimator = ofFloat;
        // Mode 2 is REVERSE and count -1 is INFINITE, so alpha runs from 1.0 to 0.5 and back
        // indefinitely, at the animator's default duration because none is set.
        ofFloat.setRepeatMode(2);
        ofFloat.setRepeatCount(-1);
    }
}
