/*
 * Two ways of combining types: a common supertype or an intersection.
 */
package types;

public enum TypeCombination {
    COMMON_SUPER_TYPE,
    INTERSECTION_TYPE
}
