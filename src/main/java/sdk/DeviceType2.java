package sdk;

/**
 * The recorder SDK a device is reached through. The app's switches go by the ordinal, in this
 * order; the name is what the database and the token files store.
 */
public enum DeviceType2 {
    UNKNOWN,
    HIK,
    DH,
    TD
}
