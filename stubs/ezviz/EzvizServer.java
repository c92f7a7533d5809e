/*
 * Stand-in for the EZVIZ camera cloud (https://isgpopen.ezvizlife.com and the EZ SDK's REST host,
 * not reachable here): an HTTP server on 127.0.0.1 answering, from the simulated recorders
 * (recorder.Recorders, serial DEMO00001), the requests the app sends: the camera list, a preset
 * move, the ISAPI presets and relay outputs (headers EZO-AccessToken, EZO-DeviceSerial) and the
 * SDK's PTZ start and stop. A token is good when the cloud stand-in (cloud.CloudServer) issued it
 * at the last sign-in of an account holding that device. Each command is kept in the recorder's
 * command list; the presets and outputs change as a recorder's would.
 */
package ezviz;

import cloud.CloudServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import recorder.Recorders;
import recorder.Recorders.Recorder;

public final class EzvizServer {
    /** The cloud's PTZ direction codes (0 up ... 11 focus far), as the recorder's log names them. */
    private static final String[] DIRECTIONS = {"UP", "DOWN", "LEFT", "RIGHT", "UP_LEFT", "DOWN_LEFT", "UP_RIGHT",
            "DOWN_RIGHT", "ZOOM_IN", "ZOOM_OUT", "FOCUS_NEAR", "FOCUS_FAR"};
    private static final Pattern ISAPI = Pattern.compile(
            "/api/hikvision/ISAPI/(ContentMgmt/PTZCtrlProxy/channels/(\\d+)/presets/(\\d+)|System/IO/outputs/(\\d+)/(status|trigger))");
    private static HttpServer server;

    private EzvizServer() {
    }

    /** Starts the server on 127.0.0.1 (once) and returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", EzvizServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** The cloud's code for that token on that device: 200, 10002 (token not issued) or 20002 (no such device). */
    public static int check(String token, String serial) {
        Set<String> serials = CloudServer.devicesOf(token);
        if (serials == null) {
            return 10002;
        }
        return serials.contains(serial) && Recorders.bySerial(serial) != null ? 200 : 20002;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        if (!body.startsWith("<")) {
            q.putAll(form(body));
        }
        Matcher isapi = ISAPI.matcher(path);
        if (isapi.matches()) {
            String serial = exchange.getRequestHeaders().getFirst("EZO-DeviceSerial");
            if (check(exchange.getRequestHeaders().getFirst("EZO-AccessToken"), serial) != 200) {
                send(exchange, 401, "text/xml", status(path, 4, "Invalid Operation"));
            } else {
                send(exchange, 200, "text/xml", isapi(Recorders.bySerial(serial), isapi, path, body));
            }
            return;
        }
        JsonObject reply = new JsonObject();
        switch (path) {
            case "/api/lapp/device/camera/list":
            case "/api/lapp/device/preset/move": {
                String serial = q.getOrDefault("deviceSerial", "");
                int code = check(q.get("accessToken"), serial);
                if (code == 200) {
                    code = lapp(Recorders.bySerial(serial), path, q, reply);
                }
                reply.addProperty("code", String.valueOf(code));
                reply.addProperty("msg", code == 200 ? "Operation succeeded" : "Operation failed");
                break;
            }
            case "/api/device/ptz/start":
            case "/api/device/ptz/stop": {
                Recorder recorder = Recorders.bySerial(q.getOrDefault("serial", ""));
                int command = parse(q.get("command"));
                int code = recorder == null ? 20002 : command < 0 || command >= DIRECTIONS.length ? 60020 : 200;
                if (code == 200) {
                    recorder.command("ptz " + DIRECTIONS[command] + (path.endsWith("start") ? " start" : " stop"));
                }
                JsonObject meta = new JsonObject();
                meta.addProperty("code", code);
                meta.addProperty("message", code == 200 ? "Operation succeeded" : "Operation failed");
                reply.add("meta", meta);
                break;
            }
            default:
                send(exchange, 404, "text/plain", "");
                return;
        }
        send(exchange, 200, "application/json", reply.toString());
    }

    /** The camera list (each channel online) or a preset move; returns the cloud's code. */
    private static int lapp(Recorder recorder, String path, Map<String, String> q, JsonObject reply) {
        if (path.endsWith("camera/list")) {
            JsonArray data = new JsonArray();
            for (int i = 0; i < recorder.channels.size(); i++) {
                JsonObject camera = new JsonObject();
                camera.addProperty("deviceSerial", recorder.serial);
                camera.addProperty("channelNo", i + 1);
                camera.addProperty("channelName", recorder.channels.get(i));
                camera.addProperty("status", 1);
                data.add(camera);
            }
            reply.add("data", data);
            return 200;
        }
        int index = parse(q.get("index"));
        if (!recorder.presets.contains(index)) {
            return 60016;
        }
        recorder.command("preset call " + index);
        return 200;
    }

    /** An ISAPI preset save or relay output status or switch, answered as the recorder's XML. */
    private static synchronized String isapi(Recorder recorder, Matcher m, String path, String body) {
        if (m.group(3) != null) {
            int preset = Integer.parseInt(m.group(3));
            if (!recorder.presets.contains(preset)) {
                recorder.presets.add(preset);
            }
            recorder.command("preset set " + preset);
            return status(path, 1, "OK");
        }
        int output = Integer.parseInt(m.group(4));
        if (output < 1 || output > recorder.relays.size()) {
            return status(path, 4, "Invalid Operation");
        }
        if (m.group(5).equals("trigger")) {
            boolean on = body.contains("<outputState>high</outputState>");
            recorder.relays.set(output - 1, on);
            recorder.command("relay " + output + (on ? " on" : " off"));
            return status(path, 1, "OK");
        }
        return "<IOPortStatus><ioPortID>" + output + "</ioPortID><ioPortType>output</ioPortType><ioState>"
                + (recorder.relays.get(output - 1) ? "active" : "inactive") + "</ioState></IOPortStatus>";
    }

    private static String status(String path, int code, String text) {
        return "<ResponseStatus><requestURL>" + path.substring(path.indexOf("/ISAPI") + 6) + "</requestURL><statusCode>"
                + code + "</statusCode><statusString>" + text + "</statusString></ResponseStatus>";
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
