/*
 * Dependency-injection factory that builds the requested object from the given DiConstructor. The
 * selector set at construction picks which module's static provider does the work. Selectors 0 to
 * 6 map to one provider each. Any other value, negatives included, falls to the native module
 * provider, so an out-of-range selector returns that object instead of failing.
 */
package app.dispatch6;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ComponentFactory implements ClassFactory {
    public final int selector;
    public ComponentFactory(int selector) { this.selector = selector; }

    @Override
    public Object get(DiConstructor constructor) {
        switch (selector) {
            case 0: return DiPlayerLayer.s(constructor);
            case 1: return DiLocationAware.c(constructor);
            case 2: return VideoModuleInterface.a(constructor);
            case 3: return CoreModuleInterface.m(constructor);
            case 4: return CoreModuleInterface.L(constructor);
            case 5: return MvvmCommonInterface.e(constructor);
            case 6: return InterstitialModuleInterface.c(constructor);
            default: return NativeModuleInterface.c(constructor);
        }
    }
}
