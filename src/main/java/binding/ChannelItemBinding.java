package binding;

import android.view.View;

/**
 * Views of item_channel that ChannelChooserAdapter binds: the row and the channel name.
 */
public final class ChannelItemBinding {
    public final View root;
    public final View nameView;

    public ChannelItemBinding(View root, View nameView, int kind, boolean attached) {
        this.root = root;
        this.nameView = nameView;
    }
}
