/*
 * Stand-in for Firebase Sessions' subscriber type (firebase-sessions, not served), named by the
 * library branch merged into app.player.FunctionDispatcher (kind 1).
 */
package app.session;

public interface SessionSubscriber {
}
