package app.home3;

import java.util.List;

import base.Pair2;
import kotlin.Unit;

import color.HsbColor;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import media.MediaCallback;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import snackbar.PagerSnackbarHost;

/**
 * Calls renderAppsSection with the captured arguments and the supplied composer, then returns
 * Unit.
 */
public final class ComposeStateInvokerB implements TwoArgFunction {
    public final int $changed;
    public final int $dirty;
    public final PagerSnackbarHost colorState;
    public final AppGridContent gridContent;
    public final List items;
    public final HsbColor color;
    public final Pair2 onSelectApp;
    public final ZeroArgFunction onDismiss;
    public final MediaCallback mediaCallback;

    public ComposeStateInvokerB(AppGridContent gridContent, List items, HsbColor color, Pair2 onSelectApp, ZeroArgFunction onDismiss, MediaCallback mediaCallback, PagerSnackbarHost colorState, int changed, int dirty) {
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
        // The casts reject a non-Composer or non-Integer argument, and a null changedArg throws.
        // changedArg's value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of $changed is forced on before conversion, so 6 becomes 7. $dirty is passed
        // through unchanged as the last argument.
        this.gridContent.renderAppsSection(this.items, this.color, this.onSelectApp, this.onDismiss, this.mediaCallback, this.colorState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$dirty);
        return Unit.INSTANCE;
    }
}
