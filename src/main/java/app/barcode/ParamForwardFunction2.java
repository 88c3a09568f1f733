/*
 * Holds a full set of arguments for HotseatApp.render and repeats that call whenever it is invoked
 * with a Composer. The second argument is only unboxed; the flags passed on come from the stored
 * values, recomputed on each call.
 */
package app.barcode;

import align.AlignmentRule;
import app.functions.TwoArgFunction;
import app.ads.ComposerKt;
import graphics.ColorTint;
import lang.Unit;
import layouts.PromptBackground;
import painting.IconPainter;
import state.Composer;

public final class ParamForwardFunction2 implements TwoArgFunction {
    public final PromptBackground alignment;
    public final IconPainter annotatedText;
    public final float alpha;
    public final int changed;
    public final androidx.compose.ui.e_2 modifier;
    public final String nightMode;
    public final AlignmentRule painter;
    public final ColorTint style;
    public final int tutorialCompleted;

    public ParamForwardFunction2(IconPainter iconPainter, String str, androidx.compose.ui.e_2 modifier, AlignmentRule alignmentRule, PromptBackground promptBackground, float f, ColorTint colorTint, int i, int i2) {
        this.annotatedText = iconPainter;
        this.nightMode = str;
        this.modifier = modifier;
        this.painter = alignmentRule;
        this.alignment = promptBackground;
        this.alpha = f;
        this.style = colorTint;
        this.changed = i;
        this.tutorialCompleted = i2;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is set before conversion on every call. For example, a stored changed of
        // 6 becomes 7 before ComposerKt.updateChangedFlags runs.
        int updatedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        ColorTint tint = this.style;
        int changedFlags = this.tutorialCompleted;
        // tutorialCompleted is passed unchanged as the last flags argument, while changed goes
        // through the conversion above.
        HotseatApp.render(this.annotatedText, this.nightMode, this.modifier, this.painter, this.alignment, this.alpha, tint, composer, updatedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
