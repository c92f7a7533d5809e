/*
 * Holds a fixed array of two theme attribute resource ids.
 */
package app.camera;

public abstract class ThemeAttrs {
    public static final int[] attrIds = new int[]{2130969269, 2130969751};
}
