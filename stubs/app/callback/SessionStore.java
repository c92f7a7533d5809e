/*
 * Stand-in for Firebase's heartbeat storage (firebase-common, not served), the owner that the
 * heartbeat branch merged into app.callback (SetEntryUpdater, DispatchLambda, MixedActionLambda,
 * LongValueSetter) edits: sets of ids (dates) under keys, a counter of stored ids, the last id.
 */
package app.callback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import prefs.MutablePreferences;
import prefs.PreferenceKey;

public final class SessionStore {
    public static final PreferenceKey COUNTER_KEY = new PreferenceKey("fire-count");
    public static final PreferenceKey SESSION_ID_KEY = new PreferenceKey("last-used-date");
    public static final PreferenceKey LONG_VALUE_KEY = new PreferenceKey("fire-global");

    /** The key whose set holds the id, or null. */
    public PreferenceKey findKey(MutablePreferences preferences, String id) {
        for (Map.Entry<PreferenceKey, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(id)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes the id out of the set that holds it; a set left empty is dropped. */
    public void removeEntry(MutablePreferences preferences, String id) {
        PreferenceKey key = findKey(preferences, id);
        if (key == null) {
            return;
        }
        Set set = new HashSet((Set) preferences.get(key));
        set.remove(id);
        if (set.isEmpty()) {
            preferences.remove(key);
        } else {
            preferences.set(key, set);
        }
    }

    /** Drops the earliest stored id and returns the counter less one. */
    public long trimEntries(MutablePreferences preferences) {
        String earliest = null;
        for (Object value : preferences.asMap().values()) {
            if (value instanceof Set) {
                for (Object id : (Set) value) {
                    if (earliest == null || ((String) id).compareTo(earliest) < 0) {
                        earliest = (String) id;
                    }
                }
            }
        }
        if (earliest != null) {
            removeEntry(preferences, earliest);
        }
        Object count = preferences.get(COUNTER_KEY);
        return (count instanceof Long ? (Long) count : 0L) - 1L;
    }

    public String dateString(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
