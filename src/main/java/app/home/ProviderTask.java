/*
 * Supplies fixed values by kind: 1 for kind 0 and 1.0f for kind 1. Kind 2 throws an
 * IllegalStateException. Any other kind returns w4.c.a applied to a one-element list holding a new
 * q4.d_2 provider.
 */
package app.home;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import t0.t1_2;

public final class ProviderTask implements Function0 {
    public final int kind;

    public ProviderTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    t1_2 localValue = CompositionLocals.LocalIntValue;
                    return 1;
                }
            case 1:
                {
                    t0.N_2 localValue = h0.H_2.a;
                    return 1.0f;
                }
            case 2:
                // Kind 2 never returns a value; every call throws.
                throw new IllegalStateException(
                        "CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                {
                    Iterator iterator;
                    // Any Throwable raised while building the provider list is rethrown as
                    // ServiceConfigurationError with the same message and cause.
                    try {
                        w4.f_2 provider = new q4.d_2();
                        iterator = Arrays.asList(new w4.f_2[]{provider}).iterator();
                    } catch (Throwable exception) {
                        throw new ServiceConfigurationError(exception.getMessage(), exception);
                    }
                    return w4.c.a(uc.m_2.H(uc.j_2.C(iterator)));
                }
        }
    }
}
