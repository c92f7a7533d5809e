/*
 * Performs one HTTP request on its own thread and reports the outcome through ResultCallback,
 * echoing back the action label and header list it was given. run opens a Firebase-instrumented
 * connection with 10-second timeouts, may write a body, and reads a 200 response line by line into
 * one string. Failures are mapped to short error categories. After the request, run dismisses the
 * progress dialog if it is showing.
 */
package device;

import app.player.ProgressDialog;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import logging.AppLog;

public final class HttpRequestThread extends Thread {
    public final URL url;
    public final String method;
    public final byte[] body;
    /**
     * For URLs containing "ISAPI", treated as a list of NameValuePair: each pair becomes a request
     * header, except one named "body", whose value is sent as the request body text; the list is
     * handed back unchanged to the callback.
     */
    public final List headers;
    public final ResultCallback callback;
    /**
     * Label echoed back as the first argument of every callback.
     */
    public final String action;
    public final ProgressDialog progressDialog;

    public HttpRequestThread(URL url, String method, byte[] body, List headers, ResultCallback callback, String action, ProgressDialog progressDialog) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
        this.action = action;
        this.progressDialog = progressDialog;
    }
    @Override
    public void run() {
        // initialization.
        HttpURLConnection conn = null;
        // Stays -1 when no response code could be read on the failure path.
        int statusCode = -1;
        String action = this.action;
        try {
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Both connect and read give up after 10 000 ms; the resulting exception is normally
            // reported under the "timeout" category below.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestMethod(method);
            conn.setDoInput(true);

            String bodyValue = null;
            // Headers are applied only for ISAPI URLs; for other URLs the list still reaches the
            // callback but does not affect the request.
            if(this.url.toString().contains("ISAPI")){
                for(NameValuePair pair : (List<NameValuePair>) headers){
                    String name = pair.name, value = pair.value;
                    if (name.equals("body")) {
                        bodyValue = value;
                    } else {
                        conn.setRequestProperty(pair.name, value);
                    }
                }
            }

            // A null or empty byte array sends nothing; a non-empty one is written before any
            // ISAPI "body" text.
            if (body != null && body.length > 0) {
                conn.setDoOutput(true);
                DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                printout.write(body);
                printout.flush();
                printout.close();
            }

            if (bodyValue != null) {
                DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                // writeBytes sends only the low byte of each char, so the text goes out as
                // single-byte characters.
                printout.writeBytes(bodyValue);
                printout.flush();
                printout.close();
            }

            // The first getResponseCode call sends the request and waits for the status; later
            // calls in this method return the same code.
            AppLog.info("debug", "status code:" + conn.getResponseCode());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // For relay output endpoints the thread waits 500 ms before reading the reply.
                if (this.url.toString().contains("System/IO/outputs")) {
                    sleep(500);
                }
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.UTF_8), 512);
                StringBuilder sb = new StringBuilder();
                String str = null;
                // readLine drops line terminators, so a multi-line reply is joined without them,
                // e.g. "a\nb" becomes "ab".
                while (true) {
                    str = br.readLine();
                    if (str == null)
                        break;
                    sb.append(str);
                }
                str = sb.toString();

                AppLog.info("debug","server response length:" + str.length());
                // 釋放相關資源
                br.close();
                is.close();
                sb.delete(0, sb.length()); // clear
                callback.onResult(action, headers, true, str, conn.getResponseCode());
            } else {
                String msg = String.format(Locale.getDefault(), "do action [ %S ] fail,response http code:HTTP %s.", action, conn.getResponseCode());
                AppLog.error("WSFunctions", msg);
                callback.onResult(action, headers, false, "http code:", conn.getResponseCode());
            }
        } catch (Exception ex) {
            // Tries to recover a status code for the callback; if that call also throws,
            // statusCode stays -1.
            try {
                if (conn != null) {
                    statusCode = conn.getResponseCode();
                }
            } catch (Exception e) {
                AppLog.info("WSFunctions", "status fail, get connection code fail. msg:" + e.getMessage());
            }
            String str = ex.getMessage();
            if (str == null)
                str = "";
            AppLog.error("WSFunctions", "sendPostDataToInternet action:" + action
                    + " throws exception msg:" + ex.getMessage());
            // The lowercased message is checked against known substrings in order, and the first
            // match picks the category; e.g. "Connection timed out" contains "timed out" and is
            // reported as "timeout", while a message mentioning both "failed to connect" and
            // "connection refused" also ends up as "timeout". A null message becomes "" and falls
            // through to "other errors".
            str = str.toLowerCase();
            if (str.contains("no route to host"))
                callback.onResult(action, headers, false, "no route to host", statusCode);
            else if (str.contains("network is unreachable"))
                callback.onResult(action, headers, false, "network is unreachable", statusCode);
            else if (str.contains("the target server failed to respond")
                    || str.contains("failed to connect")
                    || str.contains("timeout")
                    || str.contains("timed out"))
                callback.onResult(action, headers, false, "timeout", statusCode);
            else if (str.contains("connection refused")
                    || str.contains("no address associated with hostname"))
                callback.onResult(action, headers, false, "connection refused", statusCode);
            else
                callback.onResult(action, headers, false, "other errors", statusCode);
        } finally {
            // Disconnect runs on every path, after the callback has already been invoked.
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Runs whether the request succeeded or failed; nothing happens when no dialog was given
        // or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
