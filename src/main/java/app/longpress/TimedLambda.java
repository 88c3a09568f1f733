/*
 * Composable callback with two forms fixed by which constructor is used. The first calls
 * applyStatusBarStyle on a StatusBarProtection with the stored long and callback. The second calls
 * IconComposables.Icon with an IconImage, a Modifier and the stored long. The form is recorded in
 * kind, which decides both how target and modifier are cast and which call runs.
 */
package app.longpress;

import androidx.compose.ui.Modifier;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.graphics.IconImage;
import app.material.IconComposables;

import app.runtime.Composer;

import app.lang.Unit;

public final class TimedLambda implements TwoArgFunction {
    /**
     * Set only by the constructors, 0 by the first and 1 by the second. The casts in invoke
     * therefore always match the types each constructor accepted.
     */
    public final int kind;
    public final Object target;
    public final long duration;
    public final Object modifier;

    /**
     * flags is not stored by either constructor.
     */
    public TimedLambda(StatusBarProtection target, long duration, ZeroArgFunction modifier, int flags) {
        kind = 0;
        this.target = target;
        this.duration = duration;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    int changed = ChangedFlags.updateChangedFlags(1);
                    long duration = this.duration;
                    ZeroArgFunction modifier = (ZeroArgFunction) this.modifier;
                    ((StatusBarProtection) target).applyStatusBarStyle(duration, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    int changed = ChangedFlags.updateChangedFlags(1);
                    Modifier modifier = (Modifier) this.modifier;
                    long duration = this.duration;
                    // The long goes between the modifier and the composer, with a mask derived
                    // from 1.
                    IconComposables.Icon((IconImage) target, modifier, duration, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The parameter order differs from the first constructor: here the modifier comes before the
     * long.
     */
    public TimedLambda(IconImage target, Modifier modifier, long duration, int flags) {
        kind = 1;
        this.target = target;
        this.modifier = modifier;
        this.duration = duration;
    }
}
