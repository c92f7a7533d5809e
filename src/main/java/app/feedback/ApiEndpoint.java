/*
 * Holds an address as text and parses it only when toUrl runs, so a malformed address fails there
 * with MalformedURLException.
 */
package app.feedback;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The address AccountInfoMailer.fetchAccountInfo reads from.
 */
public final class ApiEndpoint {
    public final String url;

    public ApiEndpoint(String url) {
        this.url = url;
    }

    public URL toUrl() throws MalformedURLException {
        return new URL(url);
    }
}
