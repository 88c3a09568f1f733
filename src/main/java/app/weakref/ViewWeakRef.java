/*
 * Weakly holds a View, so this reference alone won't stop it from being collected.
 */
package app.weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference<View> {

    public ViewWeakRef(View referent) {
        super(referent);
    }
}
