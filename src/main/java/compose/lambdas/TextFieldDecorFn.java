/*
 * Holds the arguments of AdEventParams.horizontalList and replays them as a two-argument
 * composable lambda, taking the Composer from the first argument. Each invoke passes the fixed
 * value updateFlags(221191) as the changed flags.
 */
package compose.lambdas;

import alignment.Alignment;
import core.Unit;
import effects.ScrollEffect;
import app.functions.TwoArgFunction;
import gestures.ScrollBehavior;
import app.sms.ui.InboxLazyRowContent;
import layout.Arrangement;
import layout.RowPadding;
import app.ads.ComposerKt;
import runtime.Composer;

public final class TextFieldDecorFn implements TwoArgFunction {

    public final androidx.compose.ui.e_2 modifier;
    public final CustomNotifBadgeDao state;
    public final RowPadding textStyle;
    public final Arrangement.Horizontal interactionSource;
    public final Alignment.Vertical onLayout;
    public final ScrollBehavior colors;
    public final boolean enabled;
    public final ScrollEffect contentPadding;
    public final InboxLazyRowContent shape;

    public TextFieldDecorFn(androidx.compose.ui.e_2 modifier, CustomNotifBadgeDao state, RowPadding textStyle, Arrangement.Horizontal interactionSource, Alignment.Vertical onLayout, ScrollBehavior colors, boolean enabled, ScrollEffect contentPadding, InboxLazyRowContent shape, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.onLayout = onLayout;
        this.colors = colors;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer cast throws ClassCastException if the second argument is any other type.
        Integer num = (Integer) p2;
        // The nine stored fields go in the same order the constructor received them, followed by
        // the Composer and the flags.
        AdEventParams.horizontalList(modifier, state, textStyle, interactionSource, onLayout, colors, enabled, contentPadding, shape, (Composer) p1, ComposerKt.updateFlags(221191));
        return Unit.INSTANCE;
    }
}
