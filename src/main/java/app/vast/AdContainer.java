/*
 * Pairs a parsed ad with a model of a caller-chosen type. Null is rejected for either value at
 * construction, so both fields can be read afterwards without null checks.
 */
package app.vast;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdContainer<VastModel> {
    @NonNull
    public final Ad ad;
    @NonNull
    public final VastModel model;

    public AdContainer(@NonNull Ad ad, @NonNull VastModel vastModel) {
        Objects.requireNonNull(ad, "Parameter ad cannot be null for AdContainer::new");
        Objects.requireNonNull(vastModel, "Parameter model cannot be null for AdContainer::new");
        this.ad = ad;
        this.model = vastModel;
    }
}
