package binding;

/**
 * Views of activity_account_info, in two bindings told apart by kind. Kind 23: the root layout,
 * the account value, the version text and the split line. Kind 24: the device-list icon, the
 * new-device icon, the device-list text and the new-device text.
 */
public final class ActivityBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActivityBinding(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
