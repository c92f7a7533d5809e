/*
 * Wraps a channel row view; ChannelChooserAdapter.onCreateViewHolder assigns its binding after
 * construction.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ChannelItemBinding;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public ChannelItemBinding binding;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
