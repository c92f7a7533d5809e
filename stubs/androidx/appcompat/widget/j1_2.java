package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for appcompat's DropDownListView under its renamed name, as i1_2 (a merged class) names it
 * in a library branch; no job of the app runs through it. C = the pending hover-resolve task.
 */
public class j1_2 extends ListView {
    public Object C;

    public j1_2(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
