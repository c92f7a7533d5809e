/*
 * Four targets: sign-up, device list, account info, and NONE.
 */
package app.ui;

public enum ScreenTarget {
    SIGN_UP,
    DEVICE_LIST,
    ACCOUNT_INFO,
    NONE;
}
