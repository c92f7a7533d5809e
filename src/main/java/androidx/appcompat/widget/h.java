package androidx.appcompat.widget;

/**
 * A callback by kind. 11: the Dahua SDK's talk-audio callback of a tile (the owner), whose device
 * audio plays on the talk port.
 */
public final class h {
    public final int kind;
    public final Object owner;

    public h(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
