/*
 * Stand-in for the Lechange SDK's statistics collector (a vendor SDK, not served here):
 * app.core.SdkCore only holds a field of this type.
 */
package app.logging;

public final class StatsCollector {
}
