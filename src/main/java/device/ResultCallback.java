/*
 * Receives an HTTP request's action, params, success flag, message and code.
 */
package device;

import java.util.List;

public interface ResultCallback {
    void onResult(String function, List params, boolean status, String message, int code);
}
