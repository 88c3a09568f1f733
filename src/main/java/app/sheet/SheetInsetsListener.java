/*
 * Measures the view's screen Y across an insets animation. onStart records the starting Y,
 * onProgress sets a translation equal to how far the view has moved, onApplyInsets scales that
 * stored translation toward zero by a matching animation's fraction, and onEnd clears it. The
 * translation field carries the value from onProgress to onApplyInsets.
 */
package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import anim.Interpolation;
import insets.InsetsAnimation;
import insets.PagerDefaults;

import java.util.List;

/**
 * Offsets the view against its on-screen shift while window insets animate, easing the offset
 * back to zero as the animation progresses.
 */
public final class SheetInsetsListener extends InsetsAnimation.Callback {

    @NonNull
    public final View view;
    @NonNull
    public final int[] screenLocation = new int[2];
    public int initialY;
    public int translation;

    @SuppressWarnings("WeakerAccess")
    public SheetInsetsListener(@NonNull View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onStart() {
        view.getLocationOnScreen(screenLocation);
        initialY = screenLocation[1];
    }

    @NonNull
    @Override
    public final InsetsAnimation.Bounds onProgress(@NonNull InsetsAnimation animation,
            @NonNull InsetsAnimation.Bounds boundsCompat) {
        view.getLocationOnScreen(screenLocation);
        final int finalY = screenLocation[1];
        // For example, a start at Y 800 and a current Y of 500 give 300, which shifts the view
        // back down by the distance it moved.
        translation = initialY - finalY;
        view.setTranslationY(translation);

        return boundsCompat;
    }

    @Override
    public final void onEnd(@NonNull InsetsAnimation animation) {
        // Resetting to zero leaves no offset behind once the animation finishes.
        view.setTranslationY(0F);
    }

    @NonNull
    @Override
    public final PagerDefaults onApplyInsets(@NonNull PagerDefaults insets, @NonNull List<InsetsAnimation> runningAnims) {
        for (InsetsAnimation animation : runningAnims) {
            // Only the first running animation whose type mask has bit 8 set drives the offset.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float fraction = animation.impl.getInterpolatedFraction();
                float tY = Interpolation.lerp(fraction, translation, 0);
                view.setTranslationY(tY);
                break;
            }
        }
        return insets;
    }
}
