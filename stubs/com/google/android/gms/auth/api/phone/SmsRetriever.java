/*
 * Stand-in for Google Play services' SMS Retriever API (play-services-auth-api-phone): the real
 * client needs the Play services app on the device, which the host (Robolectric) lacks, and the
 * availability stand-in in stubs/ reports services as present. getClient returns a client whose
 * start request succeeds at once; no SMS is ever delivered to the app by it.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
