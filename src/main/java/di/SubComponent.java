/*
 * Sits between the SingletonComponent and activity components. It hands out DependencyPair objects
 * that pair the singleton with this SubComponent, and keeps one retained lifecycle for as long as
 * it lives.
 */
package di;

import app.container.DependencyPair;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SubComponent extends SubComponentBase {
    /**
     * Holds the same reference as this; activityComponentBuilder() passes it, so each
     * DependencyPair points back at this SubComponent.
     */
    public final SubComponent self = this;
    public final SingletonComponent singletonComponent;
    public final Provider<ActivityRetainedLifecycle> provider;

    public SubComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // SubComponentProvider builds a new RetainedLifecycleImpl on each get(), and the
        // DoubleCheck wrapper keeps the first one, so getActivityRetainedLifecycle() returns it
        // every time.
        this.provider = DoubleCheck.provider(new SubComponentProvider<>());
    }

    @Override
    public DependencyPair activityComponentBuilder() {
        // Makes a new pair on every call, but every pair holds the same two components.
        return new DependencyPair(singletonComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    public static final class SubComponentProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
