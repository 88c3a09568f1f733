/*
 * Applies one of thirteen actions to a single stored target, chosen by kind. The actions are
 * setters on Companion, Linear and Wrapper builders, a VAST tree helper, presenter error and
 * animation calls, banner and interstitial listener events, lifecycle registration, dialog
 * teardown, tracking list work, list merging and a native ad model update. Kind fixes the types
 * that both the target and the accepted argument must have, so a mismatch throws
 * ClassCastException at the cast.
 */
package app.ads2;

import android.app.Dialog;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.richmedia.widget.d_2;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ViewPropertyConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ViewPropertyConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Companion.Builder) this.target).setAssetHeight((Float) obj);
                return;
            case 1:
                ((Linear.Builder) this.target).setSkipOffset((String) obj);
                return;
            case 2:
                // The argument order flips here: the accepted string goes first and the stored
                // list second.
                List list = (List) this.target;
                VastTreeParser.d((String) obj, list);
                return;
            case 3:
                ((Wrapper.Builder) this.target).setAdVerifications((List) obj);
                return;
            case 4:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
            case 5:
                ((AnimationHelper) this.target).showWithAnim((VastElementView) obj);
                return;
            case 6:
                ((BannerView.EventListener) this.target).onAdLoaded((BannerView) obj);
                return;
            case 7:
                AndroidXLifecycle.g((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 8:
                ((EventListener) this.target).onAdOpened((InterstitialAd) obj);
                return;
            case 9:
                // Dismisses the accepted Dialog and then sets the owner's a field to null. If
                // target is null, getClass() throws NullPointerException before the dialog is
                // touched.
                Dialog dialog = (Dialog) obj;
                d_2 dialogOwner = (d_2) this.target;
                dialogOwner.getClass();
                dialog.dismiss();
                dialogOwner.a = null;
                return;
            case 10:
                VastEventTrackerCreator.b((Tracking) this.target, (LinkedList) obj);
                return;
            case 11:
                ((ArrayList) this.target).addAll((Collection) obj);
                return;
            default:
                // Kind 12, or any other value not listed, reaches this branch.
                NativeAdViewModel.h((NativeAdViewModel) this.target, (AdResponse) obj);
                return;
        }
    }
}
