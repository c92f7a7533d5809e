/*
 * Plain holder for an HTTP status and message, a body, and a business code and message.
 */
package app.core;

public final class HttpResult {
    public int code;
    public String message;
    public String body;
    /**
     * 业务码
     */
    public String businessCode;
    public String businessMessage;
}
