/*
 * Fixed float sizes: large and medium are both 64, small is 12.
 */
package app.layout2;

public final class DimensionConstants {

    public static final float DP_SIZE_LARGE = 64;
    public static final float DP_SIZE_MEDIUM = DP_SIZE_LARGE;
    public static final float DP_SIZE_SMALL = 12;
}
