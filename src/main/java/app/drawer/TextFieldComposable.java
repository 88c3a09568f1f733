/*
 * Recomposition callback that redraws DefaultHomeScreens.DefaultHomeButton from the text, two long
 * values, enabled flag, sheet state and submit callback captured at construction.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;

public final class TextFieldComposable implements Function2 {
    public final String text;
    public final long minWidth;
    public final long maxWidth;
    public final boolean enabled;
    public final SheetState sheetState;
    public final Function0 onSubmit;
    public final int changedFlags;

    /**
     * The two long parameters must stay in this order: minWidth is passed before maxWidth, so
     * swapping them here swaps them in the button call.
     */
    public TextFieldComposable(String str, long minWidth, long maxWidth, boolean z, SheetState sheetState, Function0 zeroArgFunction, int i) {
        this.text = str;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.enabled = z;
        this.sheetState = sheetState;
        this.onSubmit = zeroArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored flags before updateChangedFlags, and a fixed 0 is passed as
        // the last argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String text = this.text;
        SheetState sheetState = this.sheetState;
        Function0 onSubmit = this.onSubmit;
        DefaultHomeScreens.DefaultHomeButton(text, this.minWidth, this.maxWidth, this.enabled, sheetState, onSubmit, (androidx.compose.runtime.Composer) obj, flags, 0);
        return Unit.INSTANCE;
    }
}
