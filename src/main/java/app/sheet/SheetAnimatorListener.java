/*
 * Runs on each ValueAnimator frame and copies the animated float into the shape drawable held in
 * the behavior's field i.
 */
package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import shape.AddHomeScreenContinuation;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Pushes the animated value into the bottom sheet's {@link AddHomeScreenContinuation} and redraws
 * it when the value changes.
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    @NonNull public final BottomSheetBehavior sheet;

    @SuppressWarnings("WeakerAccess")
    public SheetAnimatorListener(@NonNull BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast assumes the animator yields Float values; an animator producing other value
        // types fails here.
        final float value = (float) animation.getAnimatedValue();
        final AddHomeScreenContinuation shapableDrawable = sheet.i;

        // A null drawable is ignored, and an unchanged value skips marking path and bounds dirty
        // and invalidating.
        if (shapableDrawable != null && shapableDrawable.state.interpolation != value) {
            shapableDrawable.state.interpolation = value;
            shapableDrawable.pathDirty = true;
            shapableDrawable.boundsDirty = true;
            shapableDrawable.invalidateSelf();
        }
    }
}
