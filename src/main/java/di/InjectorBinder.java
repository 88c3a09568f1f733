/*
 * Fills a FieldInjectionTarget's value field from the SingletonComponent's hotseatManager
 * provider, which it reads on each inject() call. Beyond that component, the binder holds no
 * state.
 */
package di;

import dagger.hilt.internal.GeneratedComponent;

import field.FieldInjectionTarget;
import field.FieldInjector;

public final class InjectorBinder implements GeneratedComponent, FieldInjector {
    public final SingletonComponent singletonComponent;

    public InjectorBinder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public void inject(FieldInjectionTarget target) {
        target.value = singletonComponent.hotseatManager.get();
    }
}
