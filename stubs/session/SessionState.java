/*
 * Stand-in for the Lechange SDK's session state (a vendor SDK, not served here): app.core.SdkCore
 * only holds a field of this type.
 */
package session;

public final class SessionState {
}
