package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jzxiang picker's WheelView (the library is not served): shows the chosen item
 * between its neighbours; a tap above the middle steps back, below it steps forward. Renamed
 * members kept from the callers: a = addChangingListener, j = setViewAdapter, i(int, boolean) =
 * setCurrentItem, i = cyclic, f = invalidateWheel, u = current item.
 */
public class WheelView extends View {
    public boolean i;
    public int u;
    public gc.a_2 adapter;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public final void a(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public final void j(gc.a_2 viewAdapter) {
        adapter = viewAdapter;
        f(true);
    }

    /** Selects index, wrapped when cyclic and clamped otherwise, and tells the listeners. */
    public final void i(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!i) {
                index = Math.max(0, Math.min(index, count - 1));
            } else {
                index = ((index % count) + count) % count;
            }
        }
        int old = u;
        if (index != old) {
            u = index;
            for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    /** Keeps the current item inside the adapter's range after the adapter changed. */
    public final void f(boolean clearCaches) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0 && u >= count) {
            u = count - 1;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float x = getWidth() / 2f;
        float row = getHeight() / 3f;
        for (int k = -1; k <= 1; k++) {
            int index = u + k;
            if (index < 0 || index >= count) {
                if (!i) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            paint.setColor(k == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItemText(index), x, row * (k + 1) + row / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            i(u + (event.getY() < getHeight() / 2f ? -1 : 1), true);
            performClick();
        }
        return true;
    }
}
