/*
 * Stand-in for Firebase Remote Config's settings (not served here): the fetch timeout and the
 * minimum interval between fetches, in seconds.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeout;
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
    }

    public static final class Builder {
        private long fetchTimeout = 60L;
        private long minimumFetchInterval = 12 * 60 * 60L;

        /**
         * A negative timeout is stored as given in this stub, unlike Firebase Remote Config, which
         * throws IllegalArgumentException for it as the interval setter below does.
         */
        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeout = seconds;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            minimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
