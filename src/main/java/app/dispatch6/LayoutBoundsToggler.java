/*
 * Runnable whose mode 0 does nothing and whose other modes refresh the layout-bounds display on
 * every AndroidComposeView in the shared static vector. The work runs while holding that vector's
 * monitor, so the list cannot change during the loop. Below API 30, each view re-reads the setting
 * and its root is refreshed only when the value changed. From API 30, every root is refreshed.
 */
package app.dispatch6;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import app.collections.ObjectVector;
import app.lang.Unit;

public final class LayoutBoundsToggler implements Runnable {
    public final int mode;

    public LayoutBoundsToggler(int mode) { this.mode = mode; }

    private void doNothing() { }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: return;
            default:
                ObjectVector composeViews = AndroidComposeView.M0_3;
                synchronized (composeViews) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    int i = 0;
                    // Example: with three views of which only one changes its flag, below API 30 p
                    // is called once; from API 30 the same three views cause three calls.
                    if (sdkVersion < 30) {
                        Object[] views = composeViews.content;
                        int count = composeViews.size;
                        while (i < count) {
                            AndroidComposeView androidComposeView = (AndroidComposeView) views[i];
                            boolean wasShowing = androidComposeView.getShowLayoutBounds();
                            Class<?> cachedClass = AndroidComposeView.J0_3;
                            androidComposeView.setShowLayoutBounds(AndroidComposeView.a_2.a());
                            if (wasShowing != androidComposeView.getShowLayoutBounds()) {
                                AndroidComposeView.p(androidComposeView.getRoot());
                            }
                            i++;
                        }
                    } else {
                        Object[] views = composeViews.content;
                        int count = composeViews.size;
                        while (i < count) {
                            AndroidComposeView.p(((AndroidComposeView) views[i]).getRoot());
                            i++;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
