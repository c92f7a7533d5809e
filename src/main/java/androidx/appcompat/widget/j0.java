/*
 * Callback for a typeface that loads asynchronously. Failures are ignored. On success, API 28 and
 * later rebuild the face with the requested weight. The face is then stored on the helper and
 * applied to the TextView, but only while the helper's m flag is set and the view is still
 * reachable. An attached view gets the change posted to its message queue, and a detached one is
 * updated directly.
 */
package androidx.appcompat.widget;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class j0 extends fonts.TypefaceCallback {
    public final p0_2 k;
    public final int h;
    public final int i;
    public final WeakReference j;

    public j0(p0_2 helper, int weight, int style, WeakReference viewRef) {
        this.k = helper;
        this.h = weight;
        this.i = style;
        this.j = viewRef;
    }

    @Override
    public final void i(int reason) {
    }

    @Override
    public final void j(Typeface typeface) {
        int weight = this.h;
        if (Build.VERSION.SDK_INT >= 28 && weight != -1) {
            // A weight of -1 means no explicit weight, so the face is left as loaded. Bit 2 of the
            // style is Typeface.ITALIC and is passed on as the italic flag.
            typeface = o0_2.a(typeface, weight, (this.i & 2) != 0);
        }
        p0_2 helper = this.k;
        if (helper.m) {
            helper.l = typeface;
            TextView textView = (TextView) this.j.get();
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    textView.post(new k0_2(textView, typeface, helper.j));
                } else {
                    textView.setTypeface(typeface, helper.j);
                }
            }
        }
    }
}
