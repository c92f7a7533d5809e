/*
 * Stand-in for the Lechange SDK's REST request (a vendor SDK, not served here): its kind and the
 * payload app.core.SdkTask's log upload sets.
 */
package request;

import payload.RequestPayload;

public final class RestRequest {
    public final int kind;
    public RequestPayload payload;

    public RestRequest(int kind) {
        this.kind = kind;
    }
}
