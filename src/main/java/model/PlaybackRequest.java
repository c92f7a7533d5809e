package model;

/**
 * One PTZ request for a player tile: command counts from 1 (directions, zoom, focus, iris, then
 * preset set and go), start is true on press and false on release, data holds the preset number.
 */
public final class PlaybackRequest {
    public final int command;
    public final boolean start;
    public final Object data;

    public PlaybackRequest(int command, boolean start, Object data) {
        this.command = command;
        this.start = start;
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(command);
    }
}
