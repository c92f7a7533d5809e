/*
 * Stand-in for Firebase Analytics (not served here): keeps the logged events in memory
 * instead of sending them, with only the members the app calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The events logged so far, as "name bundle". */
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name + " " + params);
    }

    /** The app's renamed form of {@link #logEvent}. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
