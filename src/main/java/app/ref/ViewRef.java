/*
 * Weak reference to a View that lets it be collected; get returns null afterwards.
 */
package app.ref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference<View> {
    public ViewRef(Object o) {
        super(o);
    }
}
