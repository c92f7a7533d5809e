package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.j1_2;

/**
 * Stand-in for androidx.core's ListViewAutoScrollHelper under its renamed name, as i1_2 (a merged
 * class) names it in a library branch; no job of the app runs through it. t = the target list,
 * i = its scroller, F = animating, D = needs reset, E = needs cancel, H = the list scrolled;
 * e() = whether the list can still scroll in the scroller's direction.
 */
public class h {
    public j1_2 t;
    public a_2 i = new a_2();
    public boolean F;
    public boolean D;
    public boolean E;
    public ListView H;

    public h(j1_2 target) {
        this.t = target;
        this.H = target;
    }

    public boolean e() {
        int direction = (int) Math.signum(i.d);
        return direction != 0 && H.canScrollList(direction);
    }
}
