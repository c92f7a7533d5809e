package androidx.lifecycle;

/** Stand-in for lifecycle-runtime-ktx's LifecycleOwnerKt under its shortened name; e = getLifecycleScope. */
public final class n0_2 {
    private n0_2() {
    }

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
