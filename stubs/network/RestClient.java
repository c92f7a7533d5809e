/*
 * Stand-in for the Lechange SDK's HTTP client (a vendor SDK, not served here): app.core.SdkCore
 * only holds a field of this type.
 */
package network;

public final class RestClient {
}
