package model;

/** One camera channel of a device as the channel choosers list it: its number, page and name. */
public final class ChannelInfo {
    public final int channel;
    public final int index;
    public final String name;

    public ChannelInfo(int channel, int index, String name) {
        this.channel = channel;
        this.index = index;
        this.name = name;
    }

    @Override
    public String toString() {
        return "channel:" + channel + " index:" + index + " name:" + name;
    }
}
