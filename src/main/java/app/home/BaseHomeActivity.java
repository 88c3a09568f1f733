/*
 * Base activity that lazily creates one Hilt ActivityComponentManager and injects members into
 * HomeScreen. The constructor registers an ActivityListener of kind 0, and its callback calls
 * inject(). generatedComponent() and the SavedStateHandleHolder both come from the manager that
 * componentManager() creates. onCreate binds that holder and onDestroy clears it.
 */
package app.home;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHomeActivity extends androidx.activity.ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call, which fills it under the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder binding;

    public BaseHomeActivity() {
        // ComponentActivity dispatches context availability during super.onCreate, so inject()
        // runs before the holder lookup in onCreate below.
        addOnContextAvailableListener(new ActivityListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory, so ViewModels requested from
        // this activity go through Hilt's factory with that one as delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock ensure that only one ActivityComponentManager is
        // created, even with concurrent first callers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag is set before the injector is called, so a re-entrant call does nothing. A
     * component that is not an ActivityInjector throws ClassCastException here.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((HomeScreen) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager, binding stays null and onDestroy skips clearing
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            binding = holder;
            // Extras are set only when the holder reports isInvalid(), so a valid holder keeps the
            // extras it already has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder bindingRef = binding;
        if (bindingRef != null) {
            bindingRef.clear();
        }
    }
}
