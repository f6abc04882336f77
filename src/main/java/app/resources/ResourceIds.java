/*
 * Four public int arrays with 1, 5, 4 and 18 entries, and the values in each array appear in
 * ascending order. Only the array references are final; their elements can still be written.
 */
package app.resources;

// Attribute id sets used for styled attribute lookups.
public final class ResourceIds {

     public static final int[] attrSet1 = {2130969020};

     public static final int[] attrSet2 = {2130968982, 2130968983, 2130969095, 2130969461, 2130969882};

     public static final int[] attrSet3 = {2130969346, 2130969347, 2130969348, 2130969349};

     public static final int[] attrSet4 = {16842970, 16843039, 16843296, 16843364, 2130968794, 2130968879, 2130968986,
             2130969148, 2130969181, 2130969248, 2130969345, 2130969535, 2130969536, 2130969565, 2130969566, 2130969648,
             2130969657, 2130969858};
 }
