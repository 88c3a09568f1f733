/*
 * Prepares a companion ad view in three steps: it sizes the companion to fit the device screen,
 * asks the converter for a URI at that size, and then loads the URI into the view and applies the
 * size. If no URI comes back, the error consumer receives a VastElementLoadingException and the
 * view is not touched. The constructor rejects null arguments.
 */
package app.vast2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Size;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class CompanionPresenter implements VastElementPresentationManager {

    public final VastCompanionScenario companion;
    public final VastScenarioResourceDataConverter converter;

    public CompanionPresenter(@NonNull Logger logger, 
                              @NonNull VastCompanionScenario companionModel, 
                              @NonNull VastScenarioResourceDataConverter converter) {
        Objects.requireNonNull(logger);
        this.companion = Objects.requireNonNull(companionModel);
        this.converter = Objects.requireNonNull(converter);
    }

    @Override
    public void prepare(@NonNull VastElementView vastElementView, @NonNull Consumer<VastElementException> onError) {
        // The system display metrics describe the whole screen, independent of the view's own
        // bounds.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        
        final float density = displayMetrics.density;
        float width = UIUtils.dpToPx(UIUtils.getNormalizedSize(companion.width), density);
        float height = UIUtils.dpToPx(UIUtils.getNormalizedSize(companion.height), density);
        // A zero or negative size falls back to the full screen dimension on that axis.
        if (width <= 0) width = widthPixels;
        if (height <= 0) height = heightPixels;
        // Scales down while keeping the aspect ratio, width first and then height, so the result
        // fits on both axes. Example: 1200 × 900 px on a 1080 × 1920 screen becomes height 900 /
        // 1200 × 1080 = 810 and width 1080, and the height step leaves it unchanged.
        if (width > widthPixels) {
            height = height / width * widthPixels;
            width = widthPixels;
        }
        if (height > heightPixels) {
            width = width / height * heightPixels;
            height = heightPixels;
        }
        // The casts truncate, so 810.6 becomes 810.
        final Size size = new Size((int) width, (int) height);
        
        final VastScenarioResourceData resourceData = companion.resourceData;
        final String uri = converter.getUriFromResources(resourceData, size.width, size.height);
        // An empty or null URI means the resource could not be converted for this size. The method
        // reports the error and returns before load or setSize.
        if (TextUtils.isEmpty(uri)) {
            onError.accept(new VastElementLoadingException(
                "Error while preparing Companion. Unable to convert Companion resource: " + resourceData
            ));
            return;
        }
        vastElementView.load(uri);
        vastElementView.setSize(size.width, size.height);
    }
}
