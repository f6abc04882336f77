/*
 * Fixed float dimensions, set once in the static block; spacing copies padding, so it is 24.
 */
package dimens;

public final class Dimens {
    public static final float padding;
    public static final float size;
    public static final float spacing;
    public static final float strokeWidth;

    static {
        size = 40;
        padding = 24;
        spacing = Dimens.padding;
        strokeWidth = 3;
    }
}
