package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import q0.l3_2;

/**
 * Composable body for DefaultHomeButton. The text, both widths, the enabled flag, the sheet state
 * and onSubmit are passed through unchanged.
 */
public final class TextFieldComposable implements Function2 {
    public final String text;
    public final long minWidth;
    public final long maxWidth;
    public final boolean enabled;
    public final l3_2 sheetState;
    public final Function0 onSubmit;
    public final int changedFlags;

    public TextFieldComposable(String str, long minWidth, long maxWidth, boolean z, l3_2 sheetState, Function0 zeroArgFunction, int i) {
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
        // Bit 0 is set on the stored flags before they are passed on, so 0 becomes 1.
        int flags = A0.d_2.C(this.changedFlags | 1);
        String text = this.text;
        l3_2 sheetState = this.sheetState;
        Function0 onSubmit = this.onSubmit;
        DefaultHomeScreens.DefaultHomeButton(text, this.minWidth, this.maxWidth, this.enabled, sheetState, onSubmit, (t0.k_2) obj, flags);
        return Unit.INSTANCE;
    }
}
