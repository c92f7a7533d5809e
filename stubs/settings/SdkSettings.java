/*
 * Stand-in for the Lechange SDK's settings (a vendor SDK, not served here): app.core.SdkCore only
 * holds a field of this type.
 */
package settings;

public final class SdkSettings {
}
