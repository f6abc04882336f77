/*
 * Five public int arrays of ids, holding 5, 7, 10, 12 and 2 values, in the order written here.
 * ATTRS_EXTRA reuses the first id of ATTRS_PRIMARY.
 */
package app.theme.attrs;

public final class ThemeAttributeIds {
    public static final int[] ATTRS_PRIMARY = {16843173, 16843551, 16844359, 2130968627, 2130969238};
    public static final int[] ATTRS_SECONDARY = {2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138};
    public static final int[] ATTRS_TERTIARY = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969130,
            2130969139, 2130969140, 2130969141, 2130969833};
    public static final int[] ATTRS_QUATERNARY = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_EXTRA = {16843173, 16844052};
}
