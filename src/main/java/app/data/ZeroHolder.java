/*
 * Holds the int constant ZERO, which its static initializer sets to 0.
 */
package app.data;

public final class ZeroHolder {
    public static final int ZERO;

    static {
        int i = 0;
        ZERO = i;
        ZeroHolder.class.getClassLoader();
    }
}
