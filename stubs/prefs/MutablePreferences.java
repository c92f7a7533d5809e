/*
 * Stand-in for Jetpack DataStore's editable preferences (datastore-preferences' MutablePreferences)
 * under the renamed name of the Firebase heartbeat branch merged into app.callback: values in
 * memory by key.
 */
package prefs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences {
    private final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    public void set(PreferenceKey key, Object value) {
        values.put(key, value);
    }

    public void put(PreferenceKey key, Object value) {
        values.put(key, value);
    }

    public Object remove(PreferenceKey key) {
        return values.remove(key);
    }
}
