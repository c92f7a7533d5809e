/*
 * Stand-in for the Firebase Sessions dependency type (firebase-sessions, not served) that the
 * library branch merged into app.player.FunctionDispatcher (kind 1) narrows to a SessionSubscriber.
 */
package app.source;

public interface DataSource {
}
