/*
 * Two zero-argument actions share three fields whose roles change with the constructor. Kind 0
 * marks drawer setup as complete, calls the callback with true and logs the time elapsed since a
 * stored start. Kind 1 builds a PagerContent from two state values and an int produced by a
 * ZeroArgFunction.
 */
package app.drawer;

import app.analytics.EventLogger;
import app.core.FunctionMarker;
import app.core.NoValue;
import app.functions.FourArgFunction;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.pager.PagerContent;
import app.runtime.MutableBooleanState;

public final class SetupCompleteTracker implements app.functions.ZeroArgFunction {



    public final FunctionMarker callback;
    public final MutableBooleanState startMillis;
    public final MutableBooleanState state;
    public final int kind;

    /**
     * The startMillis parameter fills state, and ad2 fills the startMillis field, whose value must
     * be a Number for kind 0.
     */
    public SetupCompleteTracker(OneArgFunction currentPageOffsetSource, MutableBooleanState startMillis, MutableBooleanState ad2){

        this.kind = 0;

        this.callback = currentPageOffsetSource;
        this.state = startMillis;
        this.startMillis = ad2;

    }

    /**
     * Here state holds a FourArgFunction, startMillis holds a OneArgFunction, and callback is the
     * ZeroArgFunction that returns a Number.
     */
    public SetupCompleteTracker(MutableBooleanState pagerSwipeState, MutableBooleanState currentPageOffsetSource, ZeroArgFunction adaptedTest){

        this.kind = 1;

        this.state = pagerSwipeState;
        this.startMillis = currentPageOffsetSource;
        this.callback = adaptedTest;

    }

    @Override
    public final Object invoke() {

        int option = this.kind;

        switch (option) {

            case 0: {

                ((MutableBooleanState)this.state).setValue(true);
                ((OneArgFunction)this.callback).invoke(Boolean.TRUE);
                long pagerPositionCallback = System.currentTimeMillis();
                long currentPagerPage = ((Number)this.startMillis.getValue()).longValue();
                // This gives elapsed milliseconds; for example, a start of 1000 read at 1450 gives
                // 450.
                pagerPositionCallback -= currentPagerPage;

                EventLogger.logDuration(pagerPositionCallback, "appkit_all_apps_drawer_setup_complete");
                return NoValue.INSTANCE;

            }

            default: {

                // The state values are read on each call, so each PagerContent reflects what the
                // states hold at that moment.
                FourArgFunction wallpaperProviderBridge = (FourArgFunction) this.state.getValue();
                OneArgFunction startMillis = (OneArgFunction) this.startMillis.getValue();
                ZeroArgFunction onAction = (ZeroArgFunction) this.callback;

                Object snackbarItemAlpha = onAction.invoke();
                int pagerSwipeMode = ((Number) snackbarItemAlpha).intValue();

                PagerContent pagerSwipeReverse = new PagerContent(wallpaperProviderBridge, startMillis, pagerSwipeMode);

                return pagerSwipeReverse;

            }

        }

    }

}
