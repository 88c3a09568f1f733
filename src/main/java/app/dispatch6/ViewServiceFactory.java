/*
 * Dependency-injection factory whose selector, set at construction, picks one of seven static
 * providers to build the requested object from the DiConstructor. Selectors 0 to 5 map, in order,
 * to the player, banner, data collector and video providers and two core module providers. Any
 * other value falls to the ad-quality violation reporter provider, so an unknown selector returns
 * that object instead of failing.
 */
package app.dispatch6;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ViewServiceFactory implements ClassFactory {
    public final int selector;
    public ViewServiceFactory(int selector) { this.selector = selector; }

    @Override
    public Object get(DiConstructor constructor) {
        switch (selector) {
            case 0: return DiPlayerLayer.z(constructor);
            case 1: return BannerModuleInterface.f(constructor);
            case 2: return DiDataCollectorLayer.e(constructor);
            case 3: return VideoModuleInterface.P(constructor);
            case 4: return CoreModuleInterface.q(constructor);
            case 5: return CoreModuleInterface.a(constructor);
            default: return DiAdQualityViolationReporterLayer.a(constructor);
        }
    }
}
