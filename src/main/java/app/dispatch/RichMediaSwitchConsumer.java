/*
 * Runs one of seven fixed calls picked by the kind captured at construction: rewarded and
 * interstitial listener events, MRAID video playback, VAST Creative and MediaFile setters, element
 * error logging and native ad rendering. accept casts target and argument and makes one call.
 */
package app.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class RichMediaSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 5 are explicit; other values go to the native renderer default.
     */
    public final int kind;
    public final Object target;

    public RichMediaSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onAdLoaded((RewardedInterstitialAd) obj);
                return;
            case 1:
                ((MraidInteractor) this.target).handlePlayVideo((String) obj);
                return;
            case 2:
                ((Creative.Builder) this.target).setId((String) obj);
                return;
            case 3:
                ((MediaFile.Builder) this.target).setCodec((String) obj);
                return;
            case 4:
                ((VastElementPresenter) obj).logError(new VastElementLoadingException((String) this.target));
                return;
            case 5:
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdImpression((InterstitialAd) this.target);
                return;
            default:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
        }
    }
}
