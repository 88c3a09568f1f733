/*
 * Pairs a BottomSheetBehavior with a boolean in two final fields and has no logic of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHolder {

    public final BottomSheetBehavior sheet;
    public final boolean expanded;

    public SheetHolder(BottomSheetBehavior sheet, boolean expanded) {
        this.sheet = sheet;
        this.expanded = expanded;
    }
}
