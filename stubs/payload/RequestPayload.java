/*
 * Stand-in for the Lechange SDK's REST request body (a vendor SDK, not served here): its kind.
 */
package payload;

public final class RequestPayload {
    public final int kind;

    public RequestPayload(int kind) {
        this.kind = kind;
    }
}
