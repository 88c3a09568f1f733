package app.drawer;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.InstalledApp;
import kotlin.Unit;
import app.longpress.AppIconRenderer;
import app.pager.PageController;
import androidx.compose.runtime.Composer;
import app.screen.ScreenConfig;
import app.ui.badge.ShapeInfo;

/**
 * kind 0 calls SuggestedAppsSection, and any other kind calls drawDefaultIcon. Each case expects
 * different types in the four stored fields.
 */
public final class ComposeInvokeWithDrawable implements app.functions.TwoArgFunction {

    public final int kind;

    public final Object owner;
    public final Object state;
    public final Object handler;
    public final Object drawable;

    /**
     * The second argument is stored in drawable and the third in state. The order does not follow
     * the field names.
     */
    public ComposeInvokeWithDrawable(Object one, Object two, Object three, Object four, int mask, int kind){

        this.kind = kind;

        this.owner = one;
        this.drawable = two;
        this.state = three;
        this.handler = four;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        switch (kind) {



            case 0: {

                Composer parameterizedType = (Composer) left;
                int typeName = ((Integer) right).intValue();

                final int kindType = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments go in the order owner, drawable, state, handler. Changing it breaks
                // the casts.
                AppsDrawerSearchOverlayUIKt.SuggestedAppsSection(
                        (SuggestedApps) this.owner,
                        (ScreenConfig) this.drawable,
                        (PageController) this.state,
                        (PageController) this.handler,
                        (Composer) left, kindType);


                return Unit.INSTANCE;


            }



            default: {

                Composer parameterizedType = (Composer) left;
                int kindType = ((Integer) right).intValue();

                // 3073 is 0xC01, meaning bits 0, 10 and 11 are set.
                final int typeName = RecomposeScopeImplKt.updateChangedFlags(3073);
                Drawable drawable = (Drawable) this.drawable;
                InstalledApp app = (InstalledApp) this.state;
                ShapeInfo handler = (ShapeInfo) this.handler;

                AppIconRenderer renderer = (AppIconRenderer) this.owner;
                renderer.drawDefaultIcon(drawable, app, handler, (Composer) left, typeName);

                return Unit.INSTANCE;

            }



        }

    }

}
