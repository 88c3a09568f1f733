/*
 * Identifies a binding by an optional name plus a class, as a value usable as a hash map key: two
 * keys are equal when their classes are equal and their names are equal or both null.
 */
package app.di;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiKey {

    public final String name;
    public final Class clazz;

    public DiKey(@Nullable String name, @NonNull Class clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        DiKey diKey = (DiKey) o;

        // A null name matches only another null name, so a named and an unnamed key for the same
        // class differ.
        return !(name != null ? !name.equals(diKey.name) : diKey.name != null)
                && clazz.equals(diKey.clazz);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + clazz.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DiKey{" +
                "name='" + name + '\'' +
                ", clazz=" + clazz +
                '}';
    }
}
