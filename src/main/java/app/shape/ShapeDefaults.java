/*
 * Builds RoundedCornerShape values. defaultShape is a shared shape with 50-percent corners, and
 * the factory methods make shapes whose corners are given as CornerSizeDp values. symmetricCorners
 * routes through cornersOf.
 */
package app.shape;

public final class ShapeDefaults {
    public static final RoundedCornerShape defaultShape;

    static {
        // One CornerSizePercent(50) instance is built once, when the class loads, and passed for
        // all four corners.
        CornerSizePercent cornerSizePercent = new CornerSizePercent(50);
        defaultShape = new RoundedCornerShape(cornerSizePercent, cornerSizePercent, cornerSizePercent, cornerSizePercent);
    }

    public static final RoundedCornerShape allCornersOf(float f) {
        CornerSizeDp cornerSizeDp = new CornerSizeDp(f);
        return new RoundedCornerShape(cornerSizeDp, cornerSizeDp, cornerSizeDp, cornerSizeDp);
    }

    /**
     * The four floats go to RoundedCornerShape's corner parameters in the order given, each
     * wrapped in its own CornerSizeDp.
     */
    public static final RoundedCornerShape cornersOf(float f, float f2, float f3, float f4) {
        return new RoundedCornerShape(new CornerSizeDp(f), new CornerSizeDp(f2), new CornerSizeDp(f3), new CornerSizeDp(f4));
    }

    // Only the first two corners are rounded; the last two stay at zero.
    public static RoundedCornerShape symmetricCorners(float f, float f2) {
        return cornersOf(f, f2, 0, 0);
    }
}
