/*
 * Replays renderAppsSection on the stored gridContent with the item list, scroll state, selection
 * pair, dismiss action, screen and Function3 whenever invoked with a Composer, returning Unit.
 */
package app.home3;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import app.screen.AppScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeStateInvokerB implements TwoArgFunction {
    /**
     * Both int fields come from the constructor's last two arguments and are never changed
     * afterwards.
     */
    public final int $changed;
    public final int $dirty;
    public final Function3 colorState;
    public final AppGridContent2 gridContent;
    public final List items;
    public final ScrollState color;
    public final Pair onSelectApp;
    public final ZeroArgFunction onDismiss;
    public final AppScreen mediaCallback;

    public ComposeStateInvokerB(AppGridContent2 gridContent, List items, ScrollState color, Pair onSelectApp, ZeroArgFunction onDismiss, AppScreen mediaCallback, Function3 colorState, int changed, int dirty) {
        this.gridContent = gridContent;
        this.items = items;
        this.color = color;
        this.onSelectApp = onSelectApp;
        this.onDismiss = onDismiss;
        this.mediaCallback = mediaCallback;
        this.colorState = colorState;
        this.$changed = changed;
        this.$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is type-checked as an Integer and otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // $changed gets its lowest bit forced on and goes through updateChangedFlags. $dirty is
        // passed as given after the Composer and flags. For example, a $changed of 6 becomes 7
        // before the update.
        this.gridContent.renderAppsSection(this.items, this.color, this.onSelectApp, this.onDismiss, this.mediaCallback, this.colorState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$dirty);
        return Unit.INSTANCE;
    }
}
