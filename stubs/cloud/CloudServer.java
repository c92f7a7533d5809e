/*
 * Stand-in for the app's cloud web service (GET <serverSite>/OrgWeb/SecurityMS/app_service.aspx?fn=ACTION&...,
 * sent by app.service.AppRequestHandler through AppUtils.sendGetRequest), a sign-in and device-registry
 * service that cannot be had. It serves 127.0.0.1 only and keeps accounts, SMS codes, tokens and cloud
 * devices in memory; a code it would send by SMS is printed to stdout. Each reply is the JSON object the
 * screens parse: "message" is "Y" on success, otherwise the text shown to the user.
 */
package cloud;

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
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CloudServer {
    /** The account the README names; main() seeds it for manual runs. */
    public static final String DEMO_USER = "0912345678";
    public static final String DEMO_PASSWORD = "demo1234";
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    static final class Account {
        String userId, lineId, password, tokenHik = "", tokenTd = "";
        final Map<String, Device> devices = new LinkedHashMap<>();
    }

    static final class Device {
        String serial, name, kind;
        int alertStatus = 1; // 0 on, 1 off, as SetDeviceAlert sends it
    }

    static final class Code {
        String value;
        long expires;
    }

    private static HttpServer server;
    private static final Map<String, Account> accounts = new HashMap<>(); // by user id (phone number)
    private static final Map<String, Account> byLine = new HashMap<>();
    private static final Map<String, Device> devices = new HashMap<>(); // every registered serial
    private static final Map<String, Code> signUpCodes = new HashMap<>(); // by line id
    private static final Map<String, Code> resetCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private CloudServer() {
    }

    /**
     * Starts the service on 127.0.0.1 (port 0 takes any free port) and returns the value the app's
     * "serverSite" setting must hold, e.g. "http://127.0.0.1:8123".
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/OrgWeb/SecurityMS/app_service.aspx", CloudServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        accounts.clear();
        byLine.clear();
        devices.clear();
        signUpCodes.clear();
        resetCodes.clear();
    }

    /** Adds a verified account whose line id is its user id. */
    public static synchronized void seedAccount(String user, String password) {
        addAccount(user, user, password);
    }

    private static void addAccount(String user, String lineId, String password) {
        Account a = new Account();
        a.userId = user;
        a.lineId = lineId;
        a.password = password;
        accounts.put(user, a);
        byLine.put(lineId, a);
    }

    public static synchronized void seedDevice(String user, String serial, String name) {
        Device d = register(accounts.get(user), serial);
        d.name = name;
    }

    /** The serials on the account that token was issued to at its last sign-in, or null: what the EZVIZ stand-in checks. */
    public static synchronized Set<String> devicesOf(String token) {
        for (Account a : accounts.values()) {
            if (!a.tokenHik.isEmpty() && a.tokenHik.equals(token)) {
                return new HashSet<>(a.devices.keySet());
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        String site = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        seedAccount(DEMO_USER, DEMO_PASSWORD);
        seedDevice(DEMO_USER, "DEMO00001", "Demo recorder");
        System.out.println("cloud service at " + site + " (serverSite), account " + DEMO_USER + " / " + DEMO_PASSWORD);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        JsonObject reply;
        synchronized (CloudServer.class) {
            reply = answer(q.getOrDefault("fn", ""), q);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject answer(String fn, Map<String, String> q) {
        String lineId = q.getOrDefault("lineid", "");
        String serial = q.getOrDefault("serialNumber", "").trim();
        Account line = byLine.get(lineId);
        switch (fn) {
            case "GetLineid": {
                Account a = accounts.get(q.getOrDefault("userid", ""));
                if (a == null) return fail("This phone number is not registered.");
                JsonObject r = ok();
                r.addProperty("lineid", a.lineId);
                return r;
            }
            case "RegUser": {
                if (accounts.containsKey(lineId) || byLine.containsKey(lineId)) return fail("This phone number has been registered.");
                if (lineId.isEmpty()) return fail("Phone number is empty.");
                signUpCodes.put(lineId, sendCode(q.getOrDefault("phoneid", lineId)));
                return ok();
            }
            case "ChkUserVerCode": {
                String error = checkCode(signUpCodes, lineId, q.get("vercode"));
                if (error != null) return fail(error);
                // The sign-up screen logs the new account in with its phone number as the password.
                String user = q.getOrDefault("linenm", lineId);
                addAccount(user, lineId, user);
                return ok();
            }
            case "ForgetPassword": {
                if (line == null) return fail("This phone number is not registered.");
                resetCodes.put(lineId, sendCode(q.getOrDefault("phoneid", line.userId)));
                return ok();
            }
            case "ChkForgetPasswordVerCode": {
                String error = checkCode(resetCodes, lineId, q.get("vercode"));
                return error == null ? ok() : fail(error);
            }
            case "SetPwd": {
                String pwd = q.getOrDefault("pwd", "");
                if (line == null) return fail("Account not found.");
                if (pwd.isEmpty()) return fail("Password is empty.");
                line.password = pwd;
                return ok();
            }
            case "AppGetDevlist": {
                Account a = accounts.get(q.getOrDefault("userid", ""));
                if (a == null) return fail("This account is not registered.");
                if (!a.password.equals(q.getOrDefault("userpwd", ""))) return fail("Wrong password.");
                a.tokenHik = UUID.randomUUID().toString().replace("-", "");
                a.tokenTd = UUID.randomUUID().toString().replace("-", "");
                JsonArray list = new JsonArray();
                for (Device d : a.devices.values()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("serialNumber", d.serial);
                    o.addProperty("serialName", d.name);
                    o.addProperty("devicekind", d.kind);
                    list.add(o);
                }
                JsonObject r = ok();
                r.addProperty("accesstoken", a.tokenHik);
                r.addProperty("accesstokenTD", a.tokenTd);
                r.add("devicelist", list);
                return r;
            }
            case "CheckRegDev":
            case "RegDev": {
                if (line == null) return fail("Account not found.");
                if (serial.isEmpty()) return fail("Invalid serial number.");
                if (devices.containsKey(serial)) return fail("This device has been registered.");
                if (fn.equals("CheckRegDev")) return ok();
                register(line, serial);
                JsonObject r = ok();
                r.addProperty("serialNumber", serial);
                return r;
            }
            case "SetSerialName":
            case "DelProcess":
            case "GetDeviceAlert":
            case "SetDeviceAlert":
                return answerDevice(fn, line, line == null ? null : line.devices.get(serial), q);
            default:
                return fail("Unknown function " + fn + ".");
        }
    }

    private static JsonObject answerDevice(String fn, Account line, Device d, Map<String, String> q) {
        if (d == null) return fail("Device not found.");
        switch (fn) {
            case "SetSerialName":
                d.name = q.getOrDefault("serialName", "");
                return ok();
            case "DelProcess":
                line.devices.remove(d.serial);
                devices.remove(d.serial);
                return ok();
            case "GetDeviceAlert": {
                JsonObject r = ok();
                r.addProperty("alertatatus", d.alertStatus);
                return r;
            }
            default: // SetDeviceAlert
                d.alertStatus = "0".equals(q.get("alertatatus")) ? 0 : 1;
                return ok();
        }
    }

    /** Registers serial to the account; 22-character serials are TD devices, others Hikvision ("HD"). */
    private static Device register(Account account, String serial) {
        Device d = new Device();
        d.serial = serial;
        d.name = serial;
        d.kind = serial.length() == 22 ? "TD" : "HD";
        account.devices.put(serial, d);
        devices.put(serial, d);
        return d;
    }

    private static Code sendCode(String phone) {
        Code c = new Code();
        c.value = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        System.out.println("SMS to " + phone + ": verification code " + c.value);
        return c;
    }

    /** Returns null when the code matches (and uses it up), else the text to show. */
    private static String checkCode(Map<String, Code> codes, String lineId, String value) {
        Code c = codes.get(lineId);
        if (c == null || c.expires < System.currentTimeMillis()) return "Verification code has expired, please get a new one.";
        if (!c.value.equals(value)) return "Verification code does not match.";
        codes.remove(lineId);
        return null;
    }

    private static JsonObject ok() {
        return fail("Y");
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        return r;
    }
}
