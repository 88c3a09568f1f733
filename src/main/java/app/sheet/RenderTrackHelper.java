/*
 * Wraps single platform calls as static methods: the top-right rounded corner of window insets, a
 * render effect on a RenderNode, the change reason and sample MIME type on a TrackChangeEvent
 * builder, and a SurfaceControl transaction.
 */
package app.sheet;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public final class RenderTrackHelper {

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static void applyChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void applySampleType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void drawTransaction(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is handed over to apply with the next draw rather than at once.
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
