/*
 * Stand-in for the Lechange SDK's login manager (a vendor SDK and camera cloud, not served here):
 * a() gives the one instance; c() and b() tell it the network came back or went away, which it
 * keeps.
 */
package com.lechange.common.login;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    public static volatile boolean networkConnected = true;

    public static LoginManager a() {
        return INSTANCE;
    }

    public static void b() {
        networkConnected = false;
    }

    public static void c() {
        networkConnected = true;
    }
}
