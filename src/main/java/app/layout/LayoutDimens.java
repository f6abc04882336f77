/*
 * Holds three fixed float dimensions, assigned once in the static initializer.
 */
package app.layout;

public final class LayoutDimens {
    public static final float primaryDimension;
    public static final float secondaryDimension;
    public static final float tertiaryDimension;

    static {
        primaryDimension = 74;
        secondaryDimension = 20;
        tertiaryDimension = 70;
    }
}
