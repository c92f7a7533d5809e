/*
 * Stand-in for Firebase Sessions' default session configuration (firebase-sessions, not served),
 * returned by the library branch merged into app.player.FunctionDispatcher when its store is corrupt.
 */
package app.feedback;

public final class SessionConfigDefault {
    public static final SessionConfigDefault defaultConfig = new SessionConfigDefault();

    private SessionConfigDefault() {
    }
}
