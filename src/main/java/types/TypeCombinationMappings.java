/*
 * Maps each TypeCombination ordinal to a case number starting at 1: COMMON_SUPER_TYPE gives 1 and
 * INTERSECTION_TYPE gives 2.
 */
package types;

public final class TypeCombinationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so a constant that is added later gets slot 0 until it
        // is mapped here.
        int[] mapping = new int[TypeCombination.values().length];
        mapping[TypeCombination.COMMON_SUPER_TYPE.ordinal()] = 1;
        mapping[TypeCombination.INTERSECTION_TYPE.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
