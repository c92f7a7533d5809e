package h6;

import android.view.View;

/** Stand-in for the jzxiang picker's Utils.hideViews (the library is not served). */
public final class b_2 {
    private b_2() {
    }

    public static void g(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
