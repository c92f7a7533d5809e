/*
 * Stand-in for a renamed Play-services sign-out task that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it. connection = the client connection signed out.
 */
package apiclient;

public class SignOutTask {
    public final ClientConnection connection;

    public SignOutTask(ClientConnection connection) {
        this.connection = connection;
    }
}
