/*
 * Kotlin's parameter checks (kotlin.jvm.internal.Intrinsics, kotlin-stdlib) under the renamed
 * name and members that FunctionDispatcher, AttachStateListener and PlaybackFileListCallback call.
 */
package app.util;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void f(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
