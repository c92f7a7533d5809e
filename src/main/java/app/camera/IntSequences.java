/*
 * Small integer helpers over a fixed table holding 1 to 16. isEqual and decrement throw a
 * NullPointerException when their first argument is zero. copyPrefix copies the first entries, so
 * a length of 3 gives {1, 2, 3}.
 */
package app.camera;

public abstract class IntSequences {

    public static final int[] sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    public static boolean isEqual(int left, int right) {
        boolean result;
        if (left == 0) {
            throw null;
        } else {
            result = left == right;
        }

        return result;
    }

    public static int decrement(int value) {
        int result;
        if (value == 0) {
            throw null;
        } else {
            result = value - 1;
        }

        return result;
    }

    public static int[] copyPrefix(int length) {
        int[] prefix = new int[length];
        // A length above 16 or below zero makes the copy throw, since the table has only 16
        // entries.
        System.arraycopy(IntSequences.sequence, 0, prefix, 0, length);
        return prefix;
    }
}
