package o5;

/**
 * A callback by kind. 15: the Dahua SDK's snapshot-receive callback of a live tile (the owner),
 * which gets the picture the device took.
 */
public final class h {
    public final int kind;
    public final Object owner;

    public h(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
