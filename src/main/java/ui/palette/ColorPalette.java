/*
 * Color constants computed once when the class loads, by converting ARGB values with
 * ColorUtils.fromArgb. One further color applies alpha 0.6 to ColorValue.BASE_COLOR.
 */
package ui.palette;

import color.ColorUtils;

import graphics.ColorValue;

public final class ColorPalette {
    public static final long paletteColor1 = ColorUtils.fromArgb(4294045943L);
    public static final long paletteColor2 = ColorUtils.fromArgb(4294951936L);
    public static final long paletteColor3 = ColorUtils.fromArgb(4294833896L);

    static {
        ColorUtils.fromArgb(4293388263L);
    }

    public static final long paletteColor4 = ColorUtils.fromArgb(4279220507L);
    /**
     * Alpha comes first in the argument list, then the base color; the result is the base color at
     * sixty percent opacity.
     */
    public static final long paletteColor5 = ColorValue.withAlpha(0.6f, ColorValue.BASE_COLOR);
    public static final long paletteColor6 = ColorUtils.fromArgb(4282011224L);
}
