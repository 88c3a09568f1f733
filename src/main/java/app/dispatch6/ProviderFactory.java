/*
 * Dependency-injection factory whose selector, set at construction, picks one of six static
 * providers to build the requested object from the DiConstructor. Selectors 0 to 4 map, in order,
 * to the player, location, viewability, video and core modules. Any other value, negatives
 * included, falls to the native module provider instead of failing.
 */
package app.dispatch6;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ProviderFactory implements ClassFactory {
    public final int selector;
    public ProviderFactory(int selector) { this.selector = selector; }

    @Override
    public Object get(DiConstructor constructor) {
        switch (selector) {
            case 0: return DiPlayerLayer.A(constructor);
            case 1: return DiLocationAware.d(constructor);
            case 2: return OMViewabilityPlugin.d(constructor);
            case 3: return VideoModuleInterface.S(constructor);
            case 4: return CoreModuleInterface.z(constructor);
            default: return NativeModuleInterface.e(constructor);
        }
    }
}
