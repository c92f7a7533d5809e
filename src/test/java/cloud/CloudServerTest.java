package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

public class CloudServerTest {
    private String site;

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    private JsonObject call(String fn, String... pairs) throws Exception {
        StringBuilder url = new StringBuilder(site + "/OrgWeb/SecurityMS/app_service.aspx?fn=" + fn);
        for (int i = 0; i < pairs.length; i += 2) {
            url.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String message(JsonObject reply) {
        return reply.get("message").getAsString();
    }

    @Test
    public void signUpCodeLoginAndDeviceListAnswerFromStoredState() throws Exception {
        site = CloudServer.start(0);
        String phone = "0922333444";
        assertNotEquals("Y", message(call("GetLineid", "userid", phone)));

        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            assertEquals("Y", message(call("RegUser", "lineid", phone, "phoneid", phone)));
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile(phone + ": verification code (\\d{6})").matcher(sms.toString("UTF-8"));
        m.find();
        String code = m.group(1);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals("Y", message(call("ChkUserVerCode", "lineid", phone, "linenm", phone, "vercode", wrong)));
        assertNotEquals("Y", message(call("RegDev", "serialNumber", "X1", "lineid", phone)));
        assertEquals("Y", message(call("ChkUserVerCode", "lineid", phone, "linenm", phone, "vercode", code)));

        JsonObject line = call("GetLineid", "userid", phone);
        assertEquals("Y", message(line));
        String lineId = line.get("lineid").getAsString();
        assertNotEquals("Y", message(call("AppGetDevlist", "userid", phone, "userpwd", "other")));

        String serial = "ABCDEFGHIJKLMNOPQRSTUV";
        assertEquals("Y", message(call("CheckRegDev", "lineid", lineId, "serialNumber", serial)));
        JsonObject reg = call("RegDev", "serialNumber", serial, "lineid", lineId);
        assertEquals(serial, reg.get("serialNumber").getAsString());
        assertEquals("Y", message(call("SetSerialName", "serialNumber", serial, "lineid", lineId, "serialName", "Gate")));
        assertNotEquals("Y", message(call("CheckRegDev", "lineid", lineId, "serialNumber", serial)));

        JsonObject list = call("AppGetDevlist", "userid", phone, "userpwd", phone);
        assertEquals("Y", message(list));
        JsonArray devices = list.getAsJsonArray("devicelist");
        assertEquals(1, devices.size());
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals("Gate", device.get("serialName").getAsString());
        assertEquals("TD", device.get("devicekind").getAsString());

        assertEquals("Y", message(call("DelProcess", "lineid", lineId, "serialNumber", serial, "deltype", "2")));
        assertEquals(0, call("AppGetDevlist", "userid", phone, "userpwd", phone).getAsJsonArray("devicelist").size());
    }
}
