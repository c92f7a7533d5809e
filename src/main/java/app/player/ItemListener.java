package app.player;

import model.ChannelInfo;

/**
 * Receives the channel picked in the channel chooser, with its position in the list.
 */
public interface ItemListener {
    void onChannelSelected(int position, ChannelInfo item);
}
