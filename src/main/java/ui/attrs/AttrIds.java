/*
 * Holds two public static int arrays of constant ids, one with two entries and one with seven.
 */
package ui.attrs;

public final class AttrIds {
	public static final int[] pairAttrs = {2130969305, 2130969818};
	public static final int[] groupAttrs = {16842931, 2130969321, 2130969322, 2130969323, 2130969372, 2130969382, 2130969383};
}
