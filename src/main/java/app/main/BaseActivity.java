package app.main;

import com.pelnevan.sms.MainActivity;

/**
 * Injection base of MainActivity. The launcher home's Hilt base (BaseHomeActivity) registers the
 * context listener and owns the component; this override injects MainActivity's fields instead.
 */
public abstract class BaseActivity extends app.home.HomeScreen {
    private boolean mainInjected = false;

    @Override
    public void inject() {
        if (!mainInjected) {
            mainInjected = true;
            ((ActivityCallbacks) generatedComponent()).inject((MainActivity) this);
        }
    }
}
