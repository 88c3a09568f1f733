/*
 * Provides the application's package name, read from the Context held by the given ContextModule,
 * and refuses to return null.
 */
package transport.store;

import android.content.Context;

import di.ContextModule;
import di.Provider;

public final class PackageNameProvider implements Provider {
    public final ContextModule contextProvider;

    public PackageNameProvider(ContextModule contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        String provided = ((Context) contextProvider.context).getPackageName();
        // Throws instead of returning null, so dependents can treat the package name as non-null.
        if (provided == null) {

            throw new NullPointerException(
                    ("Cannot return null from a non-@Nullable @Provides method"));
        }
        return provided;
    }
}
