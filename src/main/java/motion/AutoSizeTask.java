package motion;

import com.norvatia.libs.views.AutoScrollTextView2;

/**
 * Work an autosizing AutoScrollTextView2 posts for after its next layout pass, when getTextSize()
 * holds the autosized value:
 * kind 0 (text changed) and 1 (bounds changed) = sync the drawing paint with the new text size;
 * kind 2 (next text of the play list) = sync, measure the text and start its scroll.
 */
public final class AutoSizeTask implements Runnable {
    public final AutoScrollTextView2 view;
    public final int kind;

    public AutoSizeTask(AutoScrollTextView2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.checkAndUpdateTextSizeIfChanged();
        if (kind == 2) {
            view.recalculateTextMetrics();
            view.startScroll();
        }
    }
}
