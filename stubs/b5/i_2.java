/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The deferred open of a native session: its id, start time
 * and static data.
 */
package b5;

import l9.k1_2;

public final class i_2 {
    public final String sessionId;
    public final long startTime;
    public final k1_2 settings;

    public i_2(String sessionId, long startTime, k1_2 settings) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.settings = settings;
    }
}
