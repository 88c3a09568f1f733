/*
 * Binds the small native ad layout's views into final fields. Inflate creates the layout and hands
 * its root to bind, which looks up eight child views in a fixed order and stops at the first
 * missing one, throwing with that view's resource name. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as clAdContainer, which is why there is no lookup for the
 * cl_ad_container id.
 */
package com.drasator.tech.yahoo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drasator.tech.yahoo.ads.AppResources;
import com.google.android.material.button.MaterialButton;

public final class NativeAdViewSmallBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ConstraintLayout clAdContainer;

    @NonNull
    public final MaterialButton cta;

    @NonNull
    public final CardView cvAdAvatar;

    @NonNull
    public final FrameLayout flMediaView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAdIndicator;

    @NonNull
    public final TextView tvAdSnippet;

    /**
     * Called only from bind, once every view has been found.
     */
    private NativeAdViewSmallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull ConstraintLayout clAdContainer, @NonNull MaterialButton cta,
            @NonNull CardView cvAdAvatar, @NonNull FrameLayout flMediaView,
            @NonNull ImageView image, @NonNull TextView title, @NonNull TextView tvAdIndicator,
            @NonNull TextView tvAdSnippet) {
        this.rootView = rootView;
        this.body = body;
        this.clAdContainer = clAdContainer;
        this.cta = cta;
        this.cvAdAvatar = cvAdAvatar;
        this.flMediaView = flMediaView;
        this.image = image;
        this.title = title;
        this.tvAdIndicator = tvAdIndicator;
        this.tvAdSnippet = tvAdSnippet;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the root stays detached and layout params from the
        // layout's root element are not generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdViewSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, which bind needs; the
        // parent, if any, still supplies layout params, and attaching happens on the next line.
        View root = inflater.inflate(AppResources.layout.native_ad_view_small, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdViewSmallBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the id that was not found.
        int id;
        // Breaking out of this labelled block skips the constructor and goes straight to the error
        // path below.
        missingId:
        {
            id = AppResources.Id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // The ad container is the root view itself.
            ConstraintLayout clAdContainer = (ConstraintLayout) rootView;

            id = AppResources.Id.cta;
            MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = AppResources.Id.cv_ad_avatar;
            CardView cvAdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cvAdAvatar == null) {
                break missingId;
            }

            id = AppResources.Id.fl_media_view;
            FrameLayout flMediaView = ViewBindings.findChildViewById(rootView, id);
            if (flMediaView == null) {
                break missingId;
            }

            id = AppResources.Id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            // A root that is not a ConstraintLayout fails earlier than this, at the clAdContainer
            // cast, with ClassCastException once body has been found.
            return new NativeAdViewSmallBinding((ConstraintLayout) rootView, body, clAdContainer,
                    cta, cvAdAvatar, flMediaView, image, title, tvAdIndicator, tvAdSnippet);
        }
        // Example: if body, cta and cv_ad_avatar exist but fl_media_view does not, id is
        // Id.fl_media_view and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
