/*
 * Holds constant int arrays of attribute ids, each array listing the attributes to fetch in one
 * styled-attribute lookup. Such a lookup returns its values in the order of the array, so a
 * position in an array stands for one attribute. Inserting or removing an id shifts every later
 * index that readers depend on.
 */
package app.resources;

// Attribute id arrays for styled attributes.
public final class ResourceIds {

    /**
     * Each non-empty array lists its ids in ascending order. Any id added must keep that order,
     * because Android styled-attribute lookups expect sorted ids.
     */
    public static final int[] ATTRS_A = new int[]{2130969386, 2130969387, 2130969388};
    /**
     * Empty arrays, here and in D, K, M through P, CAP_A through CAP_C and CAP_F, request no
     * attributes, so a lookup with them yields zero values.
     */
    public static final int[] ATTRS_B = new int[]{};
    public static final int[] ATTRS_C = new int[]{2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767};
    public static final int[] ATTRS_D = new int[]{};
    public static final int[] ATTRS_E = new int[]{2130968816, 2130968819};
    public static final int[] ATTRS_F = new int[]{2130968817, 2130969474, 2130969720};
    public static final int[] ATTRS_G = new int[]{2130968693, 2130968694};
    /**
     * ATTRS_H holds only the first id of ATTRS_G, but it is a separate array, so editing one
     * leaves the other unchanged.
     */
    public static final int[] ATTRS_H = new int[]{2130968693};
    public static final int[] ATTRS_I = new int[]{16843017, 16843264, 2130969192};
    public static final int[] ATTRS_J = new int[]{16843296, 16843916, 2130969051, 2130969770, 2130969771, 2130969772, 2130969773};
    public static final int[] ATTRS_K = new int[]{};
    public static final int[] ATTRS_L = new int[]{16842766, 16843027, 2130968743, 2130969264, 2130969722, 2130969733};
    public static final int[] ATTRS_M = new int[]{};
    public static final int[] ATTRS_N = new int[]{};
    public static final int[] ATTRS_O = new int[]{};
    public static final int[] ATTRS_P = new int[]{};
    public static final int[] ATTRS_Q = new int[]{2130969026, 2130969028, 2130969029, 2130969031, 2130969315};
    public static final int[] ATTRS_R = new int[]{2130968746, 2130970064};
    /**
     * ATTRS_S repeats the last two ids of ATTRS_L, but the positions differ: they sit at indices 0
     * and 1 here and at 4 and 5 in ATTRS_L.
     */
    public static final int[] ATTRS_S = new int[]{2130969722, 2130969733};
    public static final int[] ATTRS_T = new int[]{2130969003, 2130969821};
    public static final int[] ATTRS_U = new int[]{16843958, 16844144, 16844159, 2130969188, 2130969394};
    public static final int[] ATTRS_V = new int[]{16842804, 16844159, 2130969394};
    public static final int[] ATTRS_W = new int[]{2130969414, 2130969416, 2130969590, 2130969832, 2130969995};
    /**
     * This single id also appears at index 1 of ATTRS_F, so one attribute can be read through
     * either array, at index 0 here.
     */
    public static final int[] ATTRS_X = new int[]{2130969474};
    public static final int[] ATTRS_Y = new int[]{2130968701};
    /**
     * Ten ids that are not a consecutive run: the values skip from 2130968975 to 2130968977, so
     * index 5 holds 2130968977 rather than 2130968976.
     */
    public static final int[] ATTRS_Z = new int[]{2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981};
    public static final int[] ATTRS_CAP_A = new int[]{};
    public static final int[] ATTRS_CAP_B = new int[]{};
    public static final int[] ATTRS_CAP_C = new int[]{};
    public static final int[] ATTRS_CAP_D = new int[]{2130970090};
    public static final int[] ATTRS_CAP_E = new int[]{2130969948};
    public static final int[] ATTRS_CAP_F = new int[]{};
    public static final int[] ATTRS_CAP_G = new int[]{16842804, 2130969074, 2130969075};
}
