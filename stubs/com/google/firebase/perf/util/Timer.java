/*
 * Stand-in for Firebase Performance's Timer (Firebase is not served), as i1_2 (a merged class) names
 * it in a library branch; no job of the app runs through it. It notes the time it was made.
 */
package com.google.firebase.perf.util;

public class Timer {
    public final long wallMicros = System.currentTimeMillis() * 1000L;
    public final long elapsedNanos = System.nanoTime();
}
