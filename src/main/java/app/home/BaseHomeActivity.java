package app.home;

import android.os.Bundle;

public abstract class BaseHomeActivity extends h.h_2 implements tb.b_2 {
    public volatile qb.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public D0.m_2 binding;

    public BaseHomeActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityListener(this, 0));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final androidx.lifecycle.U_2.c getDefaultViewModelProviderFactory() {
        return pb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final qb.a_2 componentManager() {
        // Double-checked locking: the volatile field and the lock ensure that only one qb.a_2 is
        // created, even with concurrent first callers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new qb.a_2(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) a()).inject((HomeActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a tb.b_2, binding stays null and onDestroy skips clearing
        // it.
        if (getApplication() instanceof tb.b_2) {
            D0.m_2 holder = componentManager().c();
            binding = holder;
            // The creation extras are filled only once; a value that is already set is kept.
            if (holder.a == null) {
                holder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        D0.m_2 bindingRef = binding;
        if (bindingRef != null) {
            // The extras are cleared so the holder does not keep them after destroy.
            bindingRef.a = null;
        }
    }
}
