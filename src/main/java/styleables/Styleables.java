/*
 * Fixed int arrays STYLEABLE_1 to STYLEABLE_28, each a single shared instance. Every non-empty
 * array lists its values in ascending order. Code that reads entries by index depends on their
 * positions, so reordering or inserting values changes what those indexes refer to.
 */
package styleables;

public final class Styleables {
    /**
     * final fixes only the reference: the elements can still be written, and every reader would
     * see the change. Eleven of the arrays are empty, and each empty one is a separate object, so
     * they are not equal by reference.
     */
    public static final int[] STYLEABLE_1 = new int[0];
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * The largest array here, with six values. Position 0 is 2130968650 and position 5 is
     * 2130969802.
     */
    public static final int[] STYLEABLE_4 = {2130968650, 2130968657, 2130968801, 2130969153, 2130969653, 2130969802};
    public static final int[] STYLEABLE_5 = new int[0];
    public static final int[] STYLEABLE_6 = {16843033, 2130969621, 2130969787, 2130969788};
    public static final int[] STYLEABLE_7 = {16843074, 2130969783, 2130969784, 2130969785};
    public static final int[] STYLEABLE_8 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_9 = new int[0];
    public static final int[] STYLEABLE_10 = new int[0];
    public static final int[] STYLEABLE_11 = {2130968626};
    public static final int[] STYLEABLE_12 = {16843016, 2130968746, 2130968747, 2130968748};
    public static final int[] STYLEABLE_13 = {16843015, 2130968710, 2130968717, 2130968718};
    public static final int[] STYLEABLE_14 = new int[0];
    public static final int[] STYLEABLE_15 = {16843436, 16843437};
    public static final int[] STYLEABLE_16 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_17 = new int[0];
    public static final int[] STYLEABLE_18 = new int[0];
    public static final int[] STYLEABLE_19 = {16843126, 16843465, 2130969470};
    public static final int[] STYLEABLE_20 = {2130969472, 2130969478};
    public static final int[] STYLEABLE_21 = new int[0];
    public static final int[] STYLEABLE_22 = {16842930, 16843126, 16843131, 16843362, 2130969512};
    public static final int[] STYLEABLE_23 = new int[0];
    public static final int[] STYLEABLE_24 = new int[0];
    public static final int[] STYLEABLE_25 = new int[0];
    public static final int[] STYLEABLE_26 = {16842752, 16842970, 2130969474, 2130969477, 2130969769};
    public static final int[] STYLEABLE_27 = {16842964, 2130968659, 2130968660};
    public static final int[] STYLEABLE_28 = {16842960, 16842994, 16842995};
}
