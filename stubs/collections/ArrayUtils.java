/*
 * Kotlin's array helper getOrNull (kotlin.collections.ArraysKt, kotlin-stdlib) under the renamed
 * name and argument order that util.enums.EnumList calls.
 */
package collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
