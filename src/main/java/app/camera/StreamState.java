/*
 * Whether a stream is idle or currently streaming.
 */
package app.camera;

public enum StreamState {
    IDLE, STREAMING;
}
