/*
 * Base activity that owns a lazily built ActivityComponentManager and exposes that manager's
 * component through generatedComponent. The constructor registers a ContextAvailableListener,
 * which fetches the component once when the first context arrives. onCreate then binds the
 * manager's SavedStateHandleHolder, but only when the application is a GeneratedComponentManager,
 * and onDestroy clears that holder. The default view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories for this activity.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectedActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Set in onCreate only when the application is a GeneratedComponentManager and stays null
     * otherwise, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder extrasHolder;
    /**
     * volatile so the unlocked first read in componentManagerInstance sees a fully constructed
     * manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableListener so its setup runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager componentManagerInstance() {
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating their own manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManagerInstance().getSavedStateHandleHolder();
            extrasHolder = holder;
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already populated is left untouched.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
