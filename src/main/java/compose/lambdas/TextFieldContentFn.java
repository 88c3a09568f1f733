/*
 * Holds every argument of ListLayout.render so the call can be replayed later as a two-argument
 * composable lambda. invoke takes the Composer from its first argument. It runs changedBits
 * through updateFlags with the lowest bit forced on, and runs defaultBits through updateFlags as
 * well. Then it forwards all stored fields, with flags unchanged.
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

public final class TextFieldContentFn implements TwoArgFunction {

    public final androidx.compose.ui.e_2 modifier;
    public final CustomNotifBadgeDao state;
    public final ColumnPadding textStyle;
    public final boolean enabled;
    public final boolean readOnly;
    public final ScrollBehavior colors;
    public final boolean singleLine;
    public final ScrollEffect contentPadding;
    public final Alignment.Horizontal keyboardOptions;
    public final Arrangement.Vertical keyboardActions;
    public final Alignment.Vertical onLayout;
    public final Arrangement.Horizontal interactionSource;
    public final OneArgFunction content;
    /**
     * changedBits and defaultBits are stored as raw bits and converted on each invoke, not at
     * construction.
     */
    public final int changedBits;
    public final int defaultBits;
    /**
     * flags reaches render as it is, without going through updateFlags.
     */
    public final int flags;

    public TextFieldContentFn(androidx.compose.ui.e_2 modifier, CustomNotifBadgeDao state, ColumnPadding textStyle, boolean enabled, boolean readOnly, ScrollBehavior colors, boolean singleLine, ScrollEffect contentPadding, Alignment.Horizontal keyboardOptions, Arrangement.Vertical keyboardActions, Alignment.Vertical onLayout, Arrangement.Horizontal interactionSource, OneArgFunction content, int changedBits, int defaultBits, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onLayout = onLayout;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting the second argument to Integer throws ClassCastException if the caller passes
        // any other type.
        Integer num = (Integer) p2;
        // OR with 1 sets the lowest bit before conversion. Example: a changedBits of 6 becomes an
        // input of 7.
        int changed = ComposerKt.updateFlags(this.changedBits | 1);
        int defaults = ComposerKt.updateFlags(this.defaultBits);
        OneArgFunction function0 = this.content;
        ListLayout.render(this.modifier, this.state, this.textStyle, this.enabled, this.readOnly, this.colors, this.singleLine, this.contentPadding, this.keyboardOptions, this.keyboardActions, this.onLayout, this.interactionSource, function0, (Composer) p1, changed, defaults, this.flags);
        return Unit.INSTANCE;
    }
}
