/*
 * generatedComponent delegates to one ActivityComponentManager, which is built lazily on the first
 * componentManager call and kept for the activity's life.
 */
package app.search;

import app.home.ActivityListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of HomeScreenSearchActivity: its context listener (kind 1) fetches the injector once.
 */
public abstract class BaseActivity extends androidx.activity.ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        // Added in the constructor, before the context-available event can fire.
        addOnContextAvailableListener(new ActivityListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field lets later calls skip the lock, and the recheck under it keeps
        // concurrent first calls from building two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
