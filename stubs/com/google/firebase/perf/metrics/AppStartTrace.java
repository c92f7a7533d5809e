/*
 * Stand-in for Firebase Performance's AppStartTrace (Firebase is not served), as i1_2 (a merged
 * class) names it in a library branch; no job of the app runs through it. z and A are two of its
 * start-phase times, under the names its caller uses.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public Timer z;
    public Timer A;
}
