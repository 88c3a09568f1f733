package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import app.components.ActivityComponentHolder;
import app.factories.ViewModelFactories;
import app.inject.ComponentProvider;
import app.savedstate.ExtrasHolder;
import app.viewmodel.ViewModelExtras;

public abstract class InjectedActivity extends BaseActivity implements ComponentProvider {
    public ExtrasHolder extrasHolder;
    /**
     * Volatile so the unlocked null check in componentManagerInstance sees a fully published
     * holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before any context becomes
     * available.
     */
    public InjectedActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentHolder componentManagerInstance() {
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a holder.
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are wired up only when the application provides components; otherwise
        // extrasHolder stays null.
        if (getApplication() instanceof ComponentProvider) {
            ExtrasHolder holder = componentManagerInstance().extrasHolder();
            extrasHolder = holder;
            // Filled only when empty, so extras already set on the holder are not overwritten.
            if ((ViewModelExtras) holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = extrasHolder;
        // Null when onCreate skipped the component path; otherwise this releases the extras set in
        // onCreate.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
