/*
 * Stores a device list and one access token per device type as encrypted files in the app's files
 * directory, and caches the decrypted values in static fields shared by all instances. The list
 * lives in the file "list"; each token lives in a file named from the encoded, URL-encoded type
 * name. getDeviceList loads the list once, parses it as a JSON array and builds a DeviceSet per
 * object, taking each one's token from getToken. The write methods update the caches even when the
 * file write fails, and the synchronized methods lock on the instance while the caches are static.
 */
package device;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLog;
import app.devices.DeviceCipher;
import app.logging.UtilityHub;
import sdk.DeviceType2;
import androidx.collection.ArrayMap;
import android.content.Context;
import tw.norvatia.mcms.objects.DeviceSet;

public final class LoginInfoStore {
   /**
    * Maps a DeviceType2 to its decrypted token; filled lazily by getToken and directly by
    * writeToken.
    */
   public static ArrayMap cache = new ArrayMap(0);
   /**
    * Decrypted device list text; while it is null, getDeviceList tries the file again, and once
    * set the file is not reread.
    */
   public static String cachedInfo;
   public final Context context;
   public final DeviceCipher crypto;
   // Encodes file names the same way every time, so that a name written can be found again.
   public final DeviceCipher nameEncoder;

   public LoginInfoStore(Context context) {
      this.context = context;
      this.crypto = new DeviceCipher(context);
      // The same object as crypto, so names and contents go through one DeviceCipher.
      this.nameEncoder = this.crypto;
   }

   /**
    * Reads the whole file into a String with the platform default charset; a missing or unreadable
    * file is logged and gives null.
    */
   public static String readFile(File file) {
      try {
         try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(bytes);
            return new String(bytes);
         }
      } catch (FileNotFoundException e) {
         AppLog.error("LoginInfoUtils", "LoginInfoUtils FileNotFoundException. msg:" + e.getMessage());
         return null;
      } catch (IOException e) {
         AppLog.error("LoginInfoUtils", "LoginInfoUtils IOException. msg:" + e.getMessage());
         return null;
      }
   }

   // The file name is the encrypted, URL-encoded name; the file holds the encrypted content.
   public final synchronized void writeEncrypted(String name, String content) throws IOException {
      // URL-encoding escapes characters such as '/' in the encoded name, so it stays a single file
      // name under getFilesDir().
      String fileName = URLEncoder.encode(this.nameEncoder.encode(name), "UTF-8");
      String encrypted = this.crypto.encrypt(content);
      String message = "content length:" + (content == null ? 0 : content.length())
            + " encryptContent length:" + (encrypted == null ? 0 : encrypted.length());
      UtilityHub.debug("LoginInfoUtils", message);
      try (FileOutputStream stream = new FileOutputStream(new File(this.context.getFilesDir(), fileName))) {
         stream.write(encrypted.getBytes());
      }
   }

   public final ArrayList getDeviceList() {
      ArrayList<DeviceSet> list = new ArrayList<>();
      String deviceList;
      // The lock covers only loading cachedInfo; parsing works on the local copy outside it.
      synchronized (this) {
         String message = "getDeviceList deviceList is null:" + (cachedInfo == null);
         UtilityHub.debug("LoginInfoUtils", message);
         if (cachedInfo == null) {
            File file = new File(this.context.getFilesDir(), "list");
            if (file.exists()) {
               String content = readFile(file);
               cachedInfo = this.crypto.decrypt(content);
            } else {
               UtilityHub.debug("LoginInfoUtils", "can not find device list file.");
            }
         }
         deviceList = cachedInfo;
      }

      // A missing, empty or blank list is logged and gives an empty list.
      if (deviceList != null && !deviceList.trim().isEmpty()) {
         try {
            JSONArray array = new JSONArray(deviceList.trim());
            String message = "deviceListJsonArray size:" + array.length() + " raw:" + deviceList;
            UtilityHub.debug("LoginInfoUtils", message);
            for (int index = 0; index < array.length(); index++) {
               JSONObject object = array.optJSONObject(index);
               if (object == null) {
                  AppLog.warn("LoginInfoUtils", "array data index:" + index + " cannot convert to json object.");
               } else {
                  String kind = object.optString("devicekind", "");
                  // "HD" maps to HIK, "TD" to TD, and anything else, including a missing
                  // devicekind read as "", to UNKNOWN.
                  DeviceType2 type = kind.equals("HD") ? DeviceType2.HIK
                        : kind.equals("TD") ? DeviceType2.TD : DeviceType2.UNKNOWN;
                  // The id comes from the array position, so the third entry gets "P2P_2"; an
                  // entry skipped because it is not an object still uses up its index.
                  list.add(new DeviceSet("P2P_" + index, object.optString("serialName", ""), type, "", "", "", "", 0,
                        "", "", true, getToken(type), object.optString("serialNumber", "")));
               }
            }
            return list;
         } catch (JSONException e) {
            AppLog.warn("LoginInfoUtils",
                  "convert device list str to json fail. msg:" + e.getMessage() + " raw:" + deviceList.trim());
            return list;
         }
      }
      UtilityHub.warn("LoginInfoUtils", "convert device list is empty.");
      return list;
   }

   public final synchronized String getToken(DeviceType2 type) {
      // cache is public and static, so it can have been set to null elsewhere; it is recreated
      // before use.
      if (cache == null) {
         cache = new ArrayMap(0);
      }
      // The file is read only when the type has no cache entry; if the file does not exist nothing
      // is stored, so the next call checks the file again.
      if (!cache.containsKey(type)) {
         try {
            String fileName = URLEncoder.encode(this.nameEncoder.encode(type.name()), "UTF-8");
            File file = new File(this.context.getFilesDir(), fileName);
            if (file.exists()) {
               String content = readFile(file);
               String token = this.crypto.decrypt(content);
               cache.put(type, token);
            }
         } catch (IOException e) {
            AppLog.warn("LoginInfoUtils", "getToken type:" + type + " fail. msg:" + e.getMessage());
         }
      }
      // A type with no entry gives "", but a key stored with a null value returns null, which the
      // hasToken check allows for.
      String token = (String) cache.getOrDefault(type, "");
      String message = "type:" + type + " hasToken:" + (token != null && !token.isEmpty());
      UtilityHub.debug("LoginInfoUtils", message);
      return token;
   }

   public final synchronized void writeDeviceList(String deviceList) {
      if (deviceList != null) {
         try {
            String encrypted = this.crypto.encrypt(deviceList);
            try (FileOutputStream stream = new FileOutputStream(new File(this.context.getFilesDir(), "list"))) {
               stream.write(encrypted.getBytes());
               stream.flush();
            }
         } catch (IOException e) {
            // The error is only logged; the finally block below still caches the list, so later
            // reads in this process see it.
            AppLog.error("LoginInfoUtils", "write to D file fail. msg:" + e.getMessage());
         } finally {
            cachedInfo = deviceList;
         }
      } else {
         // A null list is neither written nor cached, so the previous list stays.
         AppLog.warn("LoginInfoUtils", "writeDeviceList -> deviceList is null.");
      }
   }

   /**
    * Same as writeDeviceList.
    */
   public final void saveDeviceList(String deviceList) {
      writeDeviceList(deviceList);
   }

   public final void saveAccessToken(DeviceType2 type, String token) {
      writeToken(type, token);
   }

   // The token is cached even when writing it to its file fails.
   public final synchronized void writeToken(DeviceType2 type, String token) {
      // An empty token is neither written nor cached, so any earlier token for the type stays.
      if (token.isEmpty()) {
         AppLog.warn("LoginInfoUtils", "writeToken -> token is null.");
      } else {
         try {
            // writeEncrypted is synchronized on the same instance, so calling it while holding
            // this lock is allowed.
            writeEncrypted(type.name(), token);
         } catch (IOException e) {
            AppLog.error("LoginInfoUtils", "write to T file fail. msg:" + e.getMessage());
         } finally {
            if (cache != null) {
               cache.put(type, token);
            }
         }
      }
   }
}
