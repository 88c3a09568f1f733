/*
 * Holds the arguments of AdEventParams.verticalList and replays them each time it is invoked as a
 * two-argument composable lambda. The Composer comes from the first argument. changedBits goes
 * through updateFlags with its lowest bit forced on. defaultBits is passed unchanged, after the
 * Composer and the changed flags.
 */
package compose.lambdas;

import alignment.Alignment;
import core.Unit;
import effects.ScrollEffect;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import gestures.ScrollBehavior;
import layout.Arrangement;
import layout.ColumnPadding;
import app.ads.ComposerKt;
import runtime.Composer;

public final class TextFieldLayoutFn implements TwoArgFunction {

    public final androidx.compose.ui.e_2 modifier;
    public final CustomNotifBadgeDao state;
    public final ColumnPadding textStyle;
    public final boolean enabled;
    public final Arrangement.Vertical visualTransformation;
    public final Alignment.Horizontal keyboardOptions;
    public final ScrollBehavior colors;
    public final boolean readOnly;
    public final ScrollEffect contentPadding;
    public final OneArgFunction onValueChange;
    /**
     * Unlike in TextFieldContentFn, defaultBits here never goes through updateFlags; only
     * changedBits is converted, on each invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    public TextFieldLayoutFn(androidx.compose.ui.e_2 modifier, CustomNotifBadgeDao state, ColumnPadding textStyle, boolean enabled, Arrangement.Vertical visualTransformation, Alignment.Horizontal keyboardOptions, ScrollBehavior colors, boolean readOnly, ScrollEffect contentPadding, OneArgFunction onValueChange, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.state = state;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.readOnly = readOnly;
        this.contentPadding = contentPadding;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer cast throws ClassCastException if the second argument is any other type.
        Integer num = (Integer) p2;
        // Example: a changedBits of 4 becomes updateFlags(5), while a defaultBits of 2 is passed
        // as 2.
        AdEventParams.verticalList(modifier, state, textStyle, enabled, visualTransformation, keyboardOptions, colors, readOnly, contentPadding, onValueChange, (Composer) p1, ComposerKt.updateFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
