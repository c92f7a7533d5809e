package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

/**
 * The app's settings, kept in its own shared preferences file. A key with no value makes getString
 * throw ItemNotFoundException.
 */
public final class PreferenceStore {
    private static final String KEY_COUNTDOWN_END = "cdTime";
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("icms_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!preferences.contains(key)) {
            throw new ItemNotFoundException("no value for key: " + key);
        }
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putStringValue(String key, String value) {
        put(key, value);
    }

    public void removeValue(String key) {
        remove(key);
    }

    /** True while a signed-in account is set aside under the temporary keys. */
    public boolean hasTempAccount() {
        return preferences.contains("accountIDTemp") || preferences.contains("accountPasswordTemp");
    }

    /** A user who signed in from a notification, with their own account set aside, is restricted. */
    public boolean isRestricted() {
        return hasTempAccount();
    }

    /**
     * The end time of the SMS code countdown, in milliseconds. With none stored it throws
     * ItemNotFoundException, which its callers catch without the method declaring it.
     */
    public long getCountdownEnd() {
        try {
            return Long.parseLong(getString(KEY_COUNTDOWN_END));
        } catch (ItemNotFoundException e) {
            throw PreferenceStore.<RuntimeException>rethrow(e);
        }
    }

    public void setCountdownEnd(long time) {
        put(KEY_COUNTDOWN_END, String.valueOf(time));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
