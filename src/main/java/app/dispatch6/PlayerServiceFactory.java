/*
 * Dependency-injection factory that returns an object built by one of three module providers,
 * chosen by the selector set at construction. Selectors 0 and 1 pick the player and video
 * providers; every other value falls to the core module provider.
 */
package app.dispatch6;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerServiceFactory implements ClassFactory {
    public final int selector;
    public PlayerServiceFactory(int selector) { this.selector = selector; }

    @Override
    public Object get(DiConstructor constructor) {
        switch (selector) {
            case 0: return DiPlayerLayer.x(constructor);
            case 1: return VideoModuleInterface.E(constructor);
            default: return CoreModuleInterface.c(constructor);
        }
    }
}
