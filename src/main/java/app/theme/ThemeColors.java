package app.theme;

import graphics.ActivityLevel;

import analytics.AnalyticsEvent;

import compat.ContextColors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Static helpers for reading colors from a view's theme and for blending colors.
 */
public final class ThemeColors {

    /**
     * Resolves the color mapped to the given {@code attributeResId} in the theme used by the {@code view}. If the
     * attribute points to a resource, that resource's color is returned, otherwise the attribute's raw data.
     *
     * @param attributeResId An attribute resource ID.
     * @param view A {@link View}. Cannot be {@code null}.
     * @return The resolved color integer.
     */
    public static int resolveThemeColor(int attributeResId, @NonNull View view) {
        final Context context = view.getContext();
        final TypedValue typedValue = AnalyticsEvent.resolveTypedValue(view.getContext(), attributeResId,
                view.getClass().getCanonicalName());
        final int resolvedResourceResId = typedValue.resourceId;
        // A nonzero resourceId means the attribute points to a color resource, which must be
        // looked up. Otherwise data already holds the color value.
        if (resolvedResourceResId != 0) {
            return ContextColors.getColor(context, resolvedResourceResId);
        } else {
            return typedValue.data;
        }
    }

    /**
     * Blends the {@code blendColor} over the {@code backgroundColor} using the alpha channel of
     * {@code blendColor} multiplied with {@code alpha}.
     *
     * @param alpha The alpha in [0, 1] range that will be applied on top of the {@code blendColor}.
     * @param backgroundColor The background color that will be blended.
     * @param blendColor The overlaying color that will be blended over the {@code backgroundColor}.
     * @return The resolved color.
     */
    public static int blendAlpha(float alpha, int backgroundColor, int blendColor) {
        // Only the alpha channel is scaled. With a blendColor alpha of 200 and an alpha of 0.5,
        // round(100.0) gives 100. RGB is kept, and the result is then composited over
        // backgroundColor.
        final int blendColorWithAlpha = ActivityLevel.withAlpha(blendColor, Math.round(Color.alpha(blendColor) * alpha));
        return ActivityLevel.composite(blendColorWithAlpha, backgroundColor);
    }
}
