/*
 * Stand-in for Google Play services' availability check (play-services-base): the Play services
 * app is a part of the device that the host (Robolectric) lacks, and the Firebase stand-ins in
 * stubs/ take its place, so services count as available (ConnectionResult.SUCCESS, 0).
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
