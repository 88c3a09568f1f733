/*
 * Binds the views of the medium native ad layout into final fields so callers can fill in an ad
 * without their own lookups. Inflate creates the layout and passes its root to bind, which finds
 * eleven required child views in a fixed order; if any is absent, bind reports the first missing
 * id instead of returning a partial binding. The root must be a ConstraintLayout, which getRoot
 * returns.
 */
package com.drasator.tech.yahoo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.drasator.tech.yahoo.ads.AppResources;
import com.google.android.material.button.MaterialButton;

public final class NativeAdViewMediumBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView advertiser;

    @NonNull
    public final MaterialButton btnCta;

    @NonNull
    public final CardView cvAdAvatar;

    @NonNull
    public final CardView cvMediaContainer;

    @NonNull
    public final Guideline glMediaEnd;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivAdAvatar;

    @NonNull
    public final LinearLayout llAdOptions;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAdIndicator;

    @NonNull
    public final TextView tvAdSnippet;

    /**
     * Only bind calls this constructor, after every view has been found, so each field is
     * non-null.
     */
    private NativeAdViewMediumBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView advertiser, @NonNull MaterialButton btnCta,
            @NonNull CardView cvAdAvatar, @NonNull CardView cvMediaContainer,
            @NonNull Guideline glMediaEnd, @NonNull ImageView image, @NonNull ImageView ivAdAvatar,
            @NonNull LinearLayout llAdOptions, @NonNull TextView title,
            @NonNull TextView tvAdIndicator, @NonNull TextView tvAdSnippet) {
        this.rootView = rootView;
        this.advertiser = advertiser;
        this.btnCta = btnCta;
        this.cvAdAvatar = cvAdAvatar;
        this.cvMediaContainer = cvMediaContainer;
        this.glMediaEnd = glMediaEnd;
        this.image = image;
        this.ivAdAvatar = ivAdAvatar;
        this.llAdOptions = llAdOptions;
        this.title = title;
        this.tvAdIndicator = tvAdIndicator;
        this.tvAdSnippet = tvAdSnippet;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdViewMediumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the layout's root are not generated, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdViewMediumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, while still taking layout params from parent; attaching by hand afterwards keeps
        // bind working on the layout's own root.
        View root = inflater.inflate(AppResources.layout.native_ad_view_medium, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdViewMediumBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the id that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first miss; breaking out of this labelled
        // block skips the constructor and goes straight to the error path below.
        missingId:
        {
            id = AppResources.Id.advertiser;
            // The search covers the descendants of rootView, not rootView itself; a root that is
            // not a ViewGroup finds nothing.
            TextView advertiser = ViewBindings.findChildViewById(rootView, id);
            if (advertiser == null) {
                break missingId;
            }

            id = AppResources.Id.btn_cta;
            MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            id = AppResources.Id.cv_ad_avatar;
            CardView cvAdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cvAdAvatar == null) {
                break missingId;
            }

            id = AppResources.Id.cv_media_container;
            CardView cvMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvMediaContainer == null) {
                break missingId;
            }

            id = AppResources.Id.gl_media_end;
            // A Guideline is a layout helper view, yet it is required like the visible views.
            Guideline glMediaEnd = ViewBindings.findChildViewById(rootView, id);
            if (glMediaEnd == null) {
                break missingId;
            }

            id = AppResources.Id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppResources.Id.iv_ad_avatar;
            ImageView ivAdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAdAvatar == null) {
                break missingId;
            }

            id = AppResources.Id.ll_ad_options;
            LinearLayout llAdOptions = ViewBindings.findChildViewById(rootView, id);
            if (llAdOptions == null) {
                break missingId;
            }

            id = AppResources.Id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.Id.tv_ad_indicator;
            TextView tvAdIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvAdIndicator == null) {
                break missingId;
            }

            id = AppResources.Id.tv_ad_snippet;
            TextView tvAdSnippet = ViewBindings.findChildViewById(rootView, id);
            if (tvAdSnippet == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // even when every child was found.
            return new NativeAdViewMediumBinding((ConstraintLayout) rootView, advertiser, btnCta,
                    cvAdAvatar, cvMediaContainer, glMediaEnd, image, ivAdAvatar, llAdOptions, title,
                    tvAdIndicator, tvAdSnippet);
        }
        // Example: if the first eight views exist but title does not, id still holds Id.title, and
        // the message ends with the full resource name of that id in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
