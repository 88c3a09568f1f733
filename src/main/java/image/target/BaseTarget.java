/*
 * Supplies a Target2 base whose width and height are both fixed at Integer.MIN_VALUE and whose
 * lifecycle and load-start or load-cleared callbacks do nothing, so subclasses implement only
 * onLoadFailed and onResourceReady. Its only mutable state is the request, which setRequest stores
 * and getRequest returns; getSize answers each callback at once with the stored size.
 */
package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import preconditions.Preconditions;

import request.Request;
import request.SizeCallback;

public abstract class BaseTarget<Z> implements Target2<Z> {
    public final int width;
    public final int height;

    @Nullable
    public Request request;

    public BaseTarget() {
        // The constant pair is validated through Preconditions.isValidSize, and the message's
        // hard-coded -2147483648 is Integer.MIN_VALUE, so the text matches the values checked.
        if (!Preconditions.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: -2147483648 and height: -2147483648");
        }

        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(@NonNull SizeCallback cb) {
        // The callback runs synchronously on the caller's thread, which is why removeSizeCallback
        // has nothing pending to cancel.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeSizeCallback(@NonNull SizeCallback cb) {
        // Do nothing, we never retain a reference to the callback.
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }
}
