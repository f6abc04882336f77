package app.styles;

/**
 * Two public int arrays; final fixes the array references, but callers can still change their
 * elements.
 */
public final class StyleableAttrs {

    public static final int[] attrIdsPrimary = new int[]{2130969237, 2130969637};
    public static final int[] attrIdsSecondary = new int[]{
            16842931, 2130969252,
            2130969253, 2130969254, 2130969303,
            2130969313, 2130969314
    };
}
