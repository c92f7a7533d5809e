/*
 * Static initialisation fills the shared SdkConfig fields once, when the class loads. Three native
 * libraries are loaded first. The application context is then fetched by reflection and used to
 * record the Wi-Fi MAC address, the device model and release, and the package name joined to a hex
 * SHA-1 digest of the app's first signing certificate. Each try block prints and swallows its own
 * failures, so fields set after a failing step can stay unset.
 */
package sdk.bootstrap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import config.SdkConfig;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;

public abstract class SdkBootstrap {

    public static final int NET_SDK_PROTOCOL_UDP = 0;

    static {
        // The libraries load in order; the first failure skips the rest, but class loading still
        // continues.
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("LechangeSDK");
            System.loadLibrary("GMCrypto");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            Class<?> localClass = Class.forName("android.app.ActivityThread");

            // currentApplication is static, which is why invoke is called with a null receiver.
            Method method = localClass.getMethod("currentApplication");

            SdkConfig.context = (Context) method.invoke(null);

            WifiManager wifiManager = (WifiManager) SdkConfig.context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            SdkConfig.macAddress = wifiInfo.getMacAddress();

            if (SdkConfig.macAddress == null) {
                SdkConfig.macAddress = "ff:ff:ff:ff:ff:ff";
            }

            SdkConfig.deviceInfo = Build.MODEL + "-" + Build.VERSION.RELEASE;

            // 获取包名 添加到 SDK
            SdkConfig.packageName = SdkConfig.context.getPackageName();

            PackageInfo packageInfo = SdkConfig.context.getPackageManager().getPackageInfo(SdkConfig.packageName, PackageManager.GET_SIGNATURES);

            Signature[] sign = packageInfo.signatures;

            MessageDigest md = MessageDigest.getInstance("SHA1");

            // Only the first signature is hashed, and a 20-byte SHA-1 digest becomes 40 hex
            // characters.
            byte[] publicKey = md.digest(sign[0].toByteArray());

            char[] hex_pub = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

            StringBuilder strBuilder = new StringBuilder(publicKey.length * 2);

            for (int i = 0; i < publicKey.length; i++) {
                // Masking before the shift stops the byte's sign from extending, so byte 0x3C
                // appends '3' and then 'C'.
                strBuilder.append(hex_pub[(publicKey[i] & 0xf0) >> 4]);
                strBuilder.append(hex_pub[publicKey[i] & 0xf]);
            }

            // packageName is overwritten with the URL-encoded package name plus the digest, so
            // readers see the combined value and not the bare name.
            SdkConfig.packageName = URLEncoder.encode(SdkConfig.packageName + strBuilder, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These version fields are set even when both try blocks above have failed.
        SdkConfig.sdkVersion = "1.5";

        SdkConfig.libVersion = "V3.11.5";

        Log.i("LCOpenSDKInfo", "=============================================");
        Log.i("LCOpenSDKInfo", "SDKVersion : V3.11.5 || SVNVersion : Version");
        Log.i("LCOpenSDKInfo", "=============================================");
    }
}
