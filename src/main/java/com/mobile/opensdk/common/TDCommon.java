/*
 * Holds SDK-wide constants, namely token-server address parts, endpoint paths and language codes,
 * along with static helpers. Some helpers store small settings in private SharedPreferences files:
 * web domain, current UUID and TLS flag. Others parse colon-separated ability strings into int
 * arrays or validate device ids. The synchronized singleton exposes getCurAppLuaType, which maps
 * the default locale to one of the LUA_ codes.
 */
package com.mobile.opensdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.mobile.opensdk.bean.TDAreaConfig;

import util.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class TDCommon {
    public static final String OPEN_SDK_VERSION = "1.0.0";
    public static final String OPEN_SDK_USER = "p2puser";
    public static final String OPEN_SDK_PWD = "YOUR_P2P_PASSWORD";

    public static final String TOKEN_SERVER_PROTOCOL_HTTPS = "https://";
    public static final String TOKEN_SERVER_DOMAIN = "token.server.example";
    public static final String TOKEN_SERVER_PORT = "8443";
    public static final String CHECK_VAILD_APPKEY = "/opensdk/token";
    public static final String CHECK_VAILD_TOKEN = "/opensdk/checkToken";
    public static final String CHECK_DEVICE_WHITELIST_AUTH = "/opensdk/checkDeviceInvalid";
    public static final String GET_AREA_CONFIG = "/opensdk/getServer";

    //多语言
    public static final int LUA_CN = 1;
    public static final int LUA_CN_F = 2;
    public static final int LUA_EN = 3;
    public static final int LUA_IR = 4;
    public static final int LUA_IT = 5;
    public static final int LUA_KR = 6;
    public static final int LUA_NL = 7;
    public static final int LUA_RU = 8;
    public static final int LUA_TR = 9;
    public static final int LUA_AE = 10;

    private static TDCommon uniqueInstance = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TDCommon getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new TDCommon();
        }
        return uniqueInstance;
    }

    private List<TDAreaConfig> areaConfigs = new ArrayList<>();
    private int sipServerArea;

    /**
     * Maps the default locale's language, plus the country for Chinese, to a LUA_ code, and
     * returns LUA_EN for any unlisted language.
     */
    public int getCurAppLuaType() {
        int luaType = LUA_EN;
        Locale locale = Locale.getDefault();
        // Any zh locale whose country is not TW, such as zh_HK or plain zh, maps to LUA_CN. Only
        // zh_TW maps to LUA_CN_F.
        if (locale.getLanguage().equals("zh") && !locale.getCountry().equals("TW")) {
            luaType = LUA_CN;
        } else if (locale.getLanguage().equals("zh") && locale.getCountry().equals("TW")) {
            luaType = LUA_CN_F;
        } else if (locale.getLanguage().equals("en")) {
            luaType = LUA_EN;
        } else if (locale.getLanguage().equals("fa")) {
            luaType = LUA_IR;
        } else if (locale.getLanguage().equals("it")) {
            luaType = LUA_IT;
        } else if (locale.getLanguage().equals("ko")) {
            luaType = LUA_KR;
        } else if (locale.getLanguage().equals("nl")) {
            luaType = LUA_NL;
        } else if (locale.getLanguage().equals("ru")) {
            luaType = LUA_RU;
        } else if (locale.getLanguage().equals("tr")) {
            luaType = LUA_TR;
        } else if (locale.getLanguage().equals("ar")) {
            luaType = LUA_AE;
        }
        return luaType;
    }

    /**
     * 创建一个不含“-”分隔符的UUID
     *
     * @return UUID字符串
     */
    public static String createUUIDString() {
        // Removing the four hyphens from the 36-character random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 获取网页域名
     *
     * @param context context
     * @return 返回网页域名
     */
    public static String getWebDomain(Context context) {
        // Both the preferences file and the key are named TD_WEB_DOMAIN. An empty string is
        // returned when nothing has been stored.
        return context.getSharedPreferences("TD_WEB_DOMAIN", Context.MODE_PRIVATE).getString("TD_WEB_DOMAIN", "");
    }

    /**
     * 设置网页域名
     *
     * @param context context
     * @param uuid    网页域名
     */
    public static void setWebDomain(Context context, String uuid) {
        if (context == null) return;
        context.getSharedPreferences("TD_WEB_DOMAIN", Context.MODE_PRIVATE).edit()
                .putString("TD_WEB_DOMAIN", uuid).apply();
    }

    /**
     * 获取保存的uuid
     *
     * @param context context
     * @return 返回保存的uuid
     */
    public static String getCurUUID(Context context) {
        // Reads from its own TD_CUR_UUID file and key, returning an empty string when unset.
        return context.getSharedPreferences("TD_CUR_UUID", Context.MODE_PRIVATE).getString("TD_CUR_UUID", "");
    }

    /**
     * 设置uuid
     *
     * @param context context
     * @param uuid    uuid
     */
    public static void setCurUUID(Context context, String uuid) {
        if (context == null) return;
        context.getSharedPreferences("TD_CUR_UUID", Context.MODE_PRIVATE).edit()
                .putString("TD_CUR_UUID", uuid).apply();
    }

    /**
     * 判断当前设备是否需要加密
     */
    public static boolean whetherNeedMd5(Context context, String deviceId) {
        // Reads the ability string stored under deviceId + "device_ability". For example,
        // "1:1:0:0:0:1" returns true, because its sixth field is 1.
        if (context == null) return false;

        SharedPreferences sp = context.getSharedPreferences("device_info",
                Context.MODE_PRIVATE);
        sp.getString(deviceId + "device_product_id", "");
        String strAbility = sp.getString(deviceId+ "device_ability", "");

        int[] ability = getAbility(strAbility);
        // At least six fields are required. The four-field default used for an empty value
        // therefore makes an unstored device return false.
        if (ability != null && ability.length >= 6) {
            if (ability[5] == 1) return true;
        }
        return false;
    }

    /**
     * 获取能力级
     */
    private static int[] getAbility(String ablity) {
        // Splits on ":" after trimming, substituting "1:1:0:0" for null or empty input. A
        // non-numeric field makes Integer.valueOf throw NumberFormatException.
        String defAbility = "1:1:0:0";
        if (ablity == null || "".equals(ablity)) {
            ablity = defAbility;
        }
        ablity = ablity.trim();
        String[] strAbilitys = ablity.split(":");
        int[] ability = new int[strAbilitys.length];
        for (int i = 0; i < ability.length; i++) {
            ability[i] = Integer.valueOf(strAbilitys[i]);
        }
        return ability;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone and returns milliseconds
     * since the epoch.
     */
    public static long dateToStamp(String s) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long res = Long.parseLong(String.valueOf(date.getTime()));
        return res;
    }

    public static int[] getAblity(String ability) {
        String defAbility = "1:1:0:0";
        int defAbiltyLen = defAbility.split(":").length;
        if (ability == null || "".equals(ability)) {
            ability = defAbility;
        }
        ability = ability.trim();
        // The threshold is 2 * 4 - 1 = 7, the length of "1:1:0:0". A shorter string is completed
        // with the default's tail from its own length onward; for example, "1:0" becomes "1:0" +
        // ":0:0" = "1:0:0:0".
        if (ability.length() < 2 * defAbiltyLen - 1) {
            ability = StringUtil.newBuilder(ability)
                    .append(defAbility.substring(ability.length())).toString();
        }
        String[] strAbility = ability.split(":");
        int[] ret = new int[strAbility.length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Integer.valueOf(strAbility[i]);
        }
        return ret;
    }

    public static boolean checkDeviceId(String deviceId) {
        // 判断是否符合规则
        String pattern = "^[0-9]+$";

        // Null or empty ids fail before the regex runs. A valid id has exactly 22 characters, all
        // of them ASCII digits.
        if (null == deviceId || "".equals(deviceId))
            return false;

        if (!Pattern.compile(pattern).matcher(deviceId).matches())
            return false;

        // 判断长度
        return deviceId.length() == 22;
    }

    /**
     * 设置是否需要打开TLS开关
     *
     * @int bTls : 1：表示需要，0：表示不需要
     */
    public static void setLocalTLSConfig(Context context, int bTls) {
        // Persists the flag in the AREA_TLS_ENABLE file under a key of the same name, and ignores
        // a null context.
        if (context == null) return;

        context.getSharedPreferences("AREA_TLS_ENABLE", Context.MODE_PRIVATE).edit()
                .putInt("AREA_TLS_ENABLE", bTls).apply();
    }

    /**
     * 判断本地是否需要打开TLS开关
     *
     * @int 1：表示需要，0：表示不需要
     */
    public static int getLocalTLSConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AREA_TLS_ENABLE",
                Context.MODE_PRIVATE);
        int tls = sharedPreferences.getInt("AREA_TLS_ENABLE", -1);
        // A missing value reads as -1 and is reported as 1, so TLS counts as needed until 0 has
        // been stored.
        return (tls == -1) ? 1 : tls;
    }
}
