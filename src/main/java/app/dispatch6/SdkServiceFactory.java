/*
 * Dependency-injection factory that builds one object per call, with the selector set at
 * construction choosing the source. Selector 1 is the only case that ignores the DiConstructor; it
 * returns a new SdkConfiguration on every call. The other selectors use static providers from the
 * player, DNS, video, core, MVVM and interstitial modules, and any selector above 6 or below 0
 * falls to the interstitial provider.
 */
package app.dispatch6;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class SdkServiceFactory implements ClassFactory {
    public final int selector;
    public SdkServiceFactory(int selector) { this.selector = selector; }

    @Override
    public Object get(DiConstructor constructor) {
        switch (selector) {
            case 0: return DiPlayerLayer.i(constructor);
            case 1: return new SdkConfiguration();
            case 2: return DiDns.b(constructor);
            case 3: return VideoModuleInterface.n(constructor);
            case 4: return CoreModuleInterface.P(constructor);
            case 5: return CoreModuleInterface.B(constructor);
            case 6: return MvvmCommonInterface.a(constructor);
            default: return InterstitialModuleInterface.e(constructor);
        }
    }
}
