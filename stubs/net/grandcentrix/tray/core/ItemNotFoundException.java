package net.grandcentrix.tray.core;

/**
 * Stand-in for the Tray preferences library's ItemNotFoundException (the library is not served):
 * thrown when a key has no stored value. The app's prefs.PreferenceStore throws it.
 */
public class ItemNotFoundException extends Exception {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
