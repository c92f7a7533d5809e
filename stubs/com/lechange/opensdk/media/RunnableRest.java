/*
 * Stand-in for the Lechange SDK's REST task base class (a vendor SDK, not served here): the
 * static a the SDK's log cache reads.
 */
package com.lechange.opensdk.media;

public class RunnableRest {
    public static int a;
}
