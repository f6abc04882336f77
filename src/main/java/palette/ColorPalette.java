/*
 * Holds sixteen colour constants. Each is computed once, during class initialisation, by passing a
 * fixed long literal to ColorUtils.fromHex, and callers read the results as plain static fields.
 */
package palette;

import graphics.ColorUtils;

import colors.ColorValue;

public final class ColorPalette {
    /**
     * Each field is final and set only in the static block, so its value cannot change after the
     * class is initialised.
     */
    public static final long colorFirst;
    public static final long colorSecond;
    public static final long colorThird;
    public static final long colorFourth;
    public static final long colorFifth;
    public static final long colorSixth;
    public static final long colorSeventh;
    public static final long colorEighth;
    public static final long colorNinth;
    public static final long colorTenth;
    public static final long colorEleventh;
    public static final long colorTwelfth;
    public static final long colorThirteenth;
    public static final long colorFourteenth;
    public static final long colorFifteenth;
    public static final long colorSixteenth;

    /**
     * ZERO is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant; callers read it from the class at run time instead of having the
     * value inlined.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        colorFirst = ColorUtils.fromHex(4291019715L);
        colorSecond = ColorUtils.fromHex(4294114297L);
        colorThird = ColorUtils.fromHex(4289374890L);
        colorFourth = ColorUtils.fromHex(4285952189L);
        // Some colours are built here without being stored.
        ColorUtils.fromHex(4291019715L);
        colorFifth = ColorUtils.fromHex(4294440951L);
        colorSixth = ColorUtils.fromHex(4278232976L);
        colorSeventh = ColorUtils.fromHex(4281479730L);
        int i = ColorValue.SIZE;
        colorEighth = ColorUtils.fromHex(4280427042L);
        colorNinth = ColorUtils.fromHex(4285953654L);
        colorTenth = ColorUtils.fromHex(4294924800L);
        colorEleventh = ColorUtils.fromHex(4294244604L);
        colorTwelfth = ColorUtils.fromHex(4279982508L);
        ColorUtils.fromHex(4293006336L);
        colorThirteenth = ColorUtils.fromHex(4293388263L);
        colorFourteenth = ColorUtils.fromHex(4279220507L);
        colorFifteenth = ColorUtils.fromHex(4282525561L);
        ColorUtils.fromHex(4291019715L);
        colorSixteenth = ColorUtils.fromHex(4294951936L);
    }
}
