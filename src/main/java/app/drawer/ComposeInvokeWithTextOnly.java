/*
 * Re-invokes the web searches section composable with a captured string key.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.runtime.UiComposer;

public final class ComposeInvokeWithTextOnly implements app.functions.TwoArgFunction {

    public final String title;

    /**
     * value is ignored, and the flags in invoke are always built from a fixed 1.
     */
    public ComposeInvokeWithTextOnly(String swipeReverse, int value){

        this.title = swipeReverse;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        int compositionFlags = ChangedFlags.update(1);
        String key = this.title;

        // Only the left argument reaches the composable as its composer; the unpacked changed
        // value is unused.
        AppsDrawerSearchOverlayUIKt.WebSearchesSection(key, (UiComposer) left, compositionFlags);
        NoValue unit = NoValue.INSTANCE;

        return unit;

    }

}
