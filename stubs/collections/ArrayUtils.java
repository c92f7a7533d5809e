/*
 * Kotlin's array helpers (kotlin.collections.ArraysKt, kotlin-stdlib) under the renamed name and
 * argument order that AppRequestHandler and util.enums.EnumList call.
 */
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
