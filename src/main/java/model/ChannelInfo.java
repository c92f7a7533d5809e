package model;

/**
 * One channel of a device as the channel chooser lists it: its number, the preview page it is on
 * and its name.
 */
public final class ChannelInfo {
    public final int channelNum;
    public final int page;
    public final String name;

    public ChannelInfo(int channelNum, int page, String name) {
        this.channelNum = channelNum;
        this.page = page;
        this.name = name;
    }

    @Override
    public String toString() {
        return "ChannelInfo(channelNum=" + channelNum + ", page=" + page + ", name=" + name + ")";
    }
}
