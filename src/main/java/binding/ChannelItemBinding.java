package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_channel: a channel chooser row and its name. */
public final class ChannelItemBinding {
    public final ConstraintLayout root;
    public final View nameView;

    public ChannelItemBinding(ConstraintLayout root, View nameView, int kind, boolean attached) {
        this.root = root;
        this.nameView = nameView;
    }
}
