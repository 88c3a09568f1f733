/*
 * Composable callback that draws an icon by calling drawIcon on the captured AppIconRenderer. It
 * passes the captured drawable, app and shape.
 */
package app.longpress;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.InstalledApp;
import app.ui.badge.ShapeInfo;

import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class DrawableLambda implements TwoArgFunction {
    public final AppIconRenderer owner;
    public final Drawable drawable;
    public final InstalledApp paint;
    public final ShapeInfo colors;

    public DrawableLambda(AppIconRenderer owner, Drawable drawable, InstalledApp paint, ShapeInfo colors, int flags) {
        this.owner = owner;
        this.drawable = drawable;
        this.paint = paint;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The mask comes from the fixed value 3073 through updateChangedFlags. The constructor's
        // flags argument is not stored and so plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        InstalledApp paint = this.paint;
        ShapeInfo colors = this.colors;
        owner.drawIcon(drawable, paint, colors, composer, changed);
        return Unit.INSTANCE;
    }
}
