/*
 * Forwards a composer call to one of two composables using four stored objects. Kind 0 renders the
 * suggested-apps section from a SuggestedApps, a ScreenConfig and two page controllers. Any other
 * kind has the stored AppIconRenderer draw a default icon from a Drawable, an InstalledApp and a
 * ShapeInfo. The field names do not describe the values, whose types depend on kind.
 */
package app.drawer;

import android.graphics.drawable.Drawable;

import app.ads.ChangedFlags;
import app.apps.InstalledApp;
import app.core.NoValue;
import app.longpress.AppIconRenderer;
import app.pager.PageController;
import app.runtime.UiComposer;
import app.screen.ScreenConfig;
import app.ui.badge.ShapeInfo;

public final class ComposeInvokeWithDrawable implements app.functions.TwoArgFunction {

    public final int kind;

    public final Object owner;
    public final Object state;
    public final Object handler;
    public final Object drawable;

    /**
     * The arguments land out of order: one goes to owner, two to drawable, three to state and four
     * to handler. mask is ignored.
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

                UiComposer parameterizedType = (UiComposer) left;
                int typeName = ((Integer) right).intValue();

                final int kindType = ChangedFlags.update(1);
                // In this branch drawable holds the ScreenConfig, and state and handler hold the
                // two page controllers.
                AppsDrawerSearchOverlayUIKt.SuggestedAppsSection(
                        (SuggestedApps) this.owner,
                        (ScreenConfig) this.drawable,
                        (PageController) this.state,
                        (PageController) this.handler,
                        (UiComposer) left, kindType);


                return NoValue.INSTANCE;


            }



            default: {

                UiComposer parameterizedType = (UiComposer) left;
                int kindType = ((Integer) right).intValue();

                final int typeName = ChangedFlags.update(3073);
                Drawable drawable = (Drawable) this.drawable;
                InstalledApp app = (InstalledApp) this.state;
                ShapeInfo handler = (ShapeInfo) this.handler;

                AppIconRenderer renderer = (AppIconRenderer) this.owner;
                renderer.drawDefaultIcon(drawable, app, handler, (UiComposer) left, typeName);

                return NoValue.INSTANCE;

            }



        }

    }

}
