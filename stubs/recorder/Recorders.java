/*
 * Stand-in data for the recorders (devices): the simulated recorders that the vendor-SDK
 * stand-ins (Hikvision, Dahua, TD, EZVIZ) answer from, read once from stubs/recorders.json.
 * Their state (relay outputs, presets, PTZ moves, talk) changes as the SDK stand-ins drive it;
 * each command a recorder receives is kept in its `commands` list and printed.
 */
package recorder;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

public final class Recorders {

    /** One simulated recorder. */
    public static final class Recorder {
        public String sdk, name, address, user, password, model, serial, firmware;
        public int port;
        public List<String> channels = new ArrayList<>();
        public List<Boolean> relays = new ArrayList<>();
        public List<Integer> presets = new ArrayList<>();
        public List<RecordFile> records = new ArrayList<>();
        /** The commands received, in order ("ptz UP start", "preset call 2", "relay 1 on", "talk start", ...). */
        public final transient List<String> commands = new ArrayList<>();

        public synchronized void command(String command) {
            commands.add(command);
            System.out.println("[recorder " + name + "] " + command);
        }

        /** The record files of a channel (1-based) that overlap [from, to], in milliseconds. */
        public List<RecordFile> records(int channel, long from, long to) {
            List<RecordFile> found = new ArrayList<>();
            for (RecordFile file : records) {
                if (file.channel == channel && file.startMillis() <= to && file.endMillis() >= from) {
                    found.add(file);
                }
            }
            return found;
        }

        /** Where a playback of [from, to] starts: from, or the first overlapping file's start if later; -1 with no file. */
        public long playbackStart(int channel, long from, long to) {
            long start = -1;
            for (RecordFile file : records(channel, from, to)) {
                long at = Math.max(from, file.startMillis());
                start = start < 0 ? at : Math.min(start, at);
            }
            return start;
        }
    }

    /** A record file: channel (1-based), its day counted from today, start and end as HH:mm:ss. */
    public static final class RecordFile {
        public int channel, day;
        public String start, end;

        public long startMillis() {
            return at(start);
        }

        public long endMillis() {
            return at(end);
        }

        private long at(String time) {
            String[] hms = time.split(":");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
            c.set(Calendar.SECOND, Integer.parseInt(hms[2]));
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }
    }

    private static final class Data {
        List<Recorder> recorders = new ArrayList<>();
    }

    private static List<Recorder> all;

    private Recorders() {
    }

    /** The recorders as the data file gives them (read again after reset()). */
    public static synchronized List<Recorder> all() {
        if (all == null) {
            try (InputStream in = Recorders.class.getResourceAsStream("/recorders.json")) {
                all = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class).recorders;
            } catch (IOException e) {
                throw new IllegalStateException("stubs/recorders.json", e);
            }
        }
        return all;
    }

    /** Forgets the changed state: the next call reads the data file again. */
    public static synchronized void reset() {
        all = null;
    }

    /** The recorder of that SDK at that address and port, or null (no device answers there). */
    public static Recorder at(String sdk, String address, int port) {
        for (Recorder r : all()) {
            if (r.sdk.equals(sdk) && r.address.equals(address) && r.port == port) {
                return r;
            }
        }
        return null;
    }

    /** The recorder with that serial number, or null. */
    public static Recorder bySerial(String serial) {
        for (Recorder r : all()) {
            if (r.serial.equalsIgnoreCase(serial)) {
                return r;
            }
        }
        return null;
    }

    /** Writes jpeg(rgb) to the file at path: false when it cannot be written. */
    public static boolean writeJpeg(String path, int rgb) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(jpeg(rgb));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A small real JPEG of one solid colour (0xRRGGBB): what a capture or a snapshot holds. */
    public static byte[] jpeg(int rgb) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
