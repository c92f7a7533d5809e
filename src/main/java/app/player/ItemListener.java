package app.player;

import model.ChannelInfo;

/** Receives the channel picked in a channel chooser. */
public interface ItemListener {
    void onChannelSelected(int position, ChannelInfo item);
}
