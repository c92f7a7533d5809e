/*
 * Stand-in for Firebase Remote Config (not served here): holds the values that the start command
 * or a test gives it (empty by default) and answers fetches at once, with only the members the
 * app calls. Its tasks are the served play-services-tasks ones.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /** The values the next fetch brings, set by the start command or a test. */
    public static final Map<String, String> served = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Activates the served values; the result tells whether they changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean updated = !active.equals(served);
        active.clear();
        active.putAll(served);
        return Tasks.forResult(updated);
    }

    /** The active value, or "" when the key has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
