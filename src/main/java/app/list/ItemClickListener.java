/*
 * Forwards a channel row tap to the adapter's listener, passing the position and channel captured
 * when the row was bound. The listener is read at tap time, so one set after binding still
 * receives taps; a null listener drops the tap.
 */
package app.list;

import android.view.View;

import app.player.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import model.ChannelInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final ChannelChooserAdapter adapter;
    public final ChannelInfo item;
    public final int position;

    public ItemClickListener(ChannelChooserAdapter channelChooserAdapter, int position, ChannelInfo channelInfo) {
        this.adapter = channelChooserAdapter;
        this.position = position;
        this.item = channelInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemListener itemListener = this.adapter.listener;
        if (itemListener != null) {
            Intrinsics.checkNotNull(view);
            itemListener.onChannelSelected(this.position, this.item);
        }
    }
}
