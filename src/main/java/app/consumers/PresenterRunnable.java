/*
 * Defers one of three calls that take three arguments until run is invoked, keeping owner, value
 * and context exactly as they were given to the constructor. Kind is the last constructor
 * argument, after the three values.
 */
package app.consumers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

// Runs the action selected by kind with the three stored values.
public final class PresenterRunnable implements Runnable {

    /**
     * 0 and 1 select explicit cases. Every other kind reaches the image branch.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object context;

    public PresenterRunnable(Object owner, Object value, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MraidPresenterImpl.k((MraidPresenterImpl) owner, (View) value, (Context) context);
                break;
            case 1:
                // Owner, value and context are passed in that same order as the three arguments of
                // the static method.
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) owner, (com.applovin.impl.sdk.ad.b_2) value,
                        (Context) context);
                break;
            default:
                // In this branch the field named context holds an ImageView, not a Context, and
                // value must be a Bitmap.
                ImageViewUtils.g((k_2) owner, (Bitmap) value, (ImageView) context);
                break;
        }
    }
}
