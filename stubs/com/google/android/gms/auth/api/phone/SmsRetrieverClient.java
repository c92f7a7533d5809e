/*
 * Stand-in for play-services-auth-api-phone's SmsRetrieverClient (see SmsRetriever beside it):
 * starting the retriever succeeds at once through the served play-services-tasks Task.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
