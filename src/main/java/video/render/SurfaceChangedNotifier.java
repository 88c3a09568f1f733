/*
 * Passes a stored surface width and height to a surface-changed listener supplied at accept time,
 * using whatever surface the SurfaceHolder currently holds.
 */
package video.render;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangedNotifier implements Consumer {

    public final SurfaceHolder holder;
    public final int width;
    public final int height;

    public SurfaceChangedNotifier(SurfaceHolder holder, int width, int height) {
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object instance) {
        VastSurfaceHolder.OnSurfaceChangedListener listener = (VastSurfaceHolder.OnSurfaceChangedListener) instance;
        final Surface surface = holder.getSurface();
        // If the holder returns a null surface, the listener is not called at all.
        if (surface != null) {
            listener.onSurfaceChanged(surface, width, height);
        }
    }
}
