/*
 * On each click, passes the state fixed at construction to the sheet's C method, then returns
 * true.
 */
package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import commands.TransactionBlockImpl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHideClickListener implements TransactionBlockImpl {

    @NonNull
    public final BottomSheetBehavior sheet;

    public final int state;

    @SuppressWarnings("WeakerAccess")
    public SheetHideClickListener(@NonNull BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean onSheetClick(@NonNull View item) {
        sheet.C(state);
        // Returning true reports the click as consumed whatever C did.
        return true;
    }
}
