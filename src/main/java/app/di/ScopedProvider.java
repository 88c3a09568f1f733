/*
 * Caches the first result of a factory and reuses it for later get calls, using double-checked
 * locking on the volatile instance field. Callers must set instance to UNSET and assign factory
 * before the first get; any other value in instance is returned without calling the factory.
 */
package app.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ScopedProvider<T> implements ClassFactory<T> {

    public static final Object UNSET = new Object();

    public volatile ClassFactory<T> factory;
    public volatile Object instance;

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public T get(DiConstructor constructor) {
        T result = (T) instance;
        if (result == UNSET) {
            synchronized (this) {
                result = (T) instance;
                if (result == UNSET) {
                    result = factory.get(constructor);
                    Object current = instance;
                    // A factory that calls back into this provider on the same thread re-enters
                    // the lock and may already have stored a value; a different value there means
                    // the cycle produced two objects.
                    if (current != UNSET && current != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current + " & " + result + ". " +
                                        "This is likely due to a circular dependency."
                        );
                    }
                    instance = result;
                    // Dropping the factory lets it be collected; later calls never reach it
                    // because instance is no longer UNSET.
                    factory = null;
                }
            }
        }

        return result;
    }
}
