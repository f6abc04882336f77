/*
 * Holds one long constant, computed once by ColorUtils.toColor when the class initializes.
 */
package app.layout2;

import app.color.ColorUtils;

public final class TimeoutConstants {

    public static final long DEFAULT_TIMEOUT = ColorUtils.toColor(4294045944L);
}
