/*
 * Declares what a load target implements: lifecycle events inherited from LifecycleListener,
 * notifications for load start, failure, completion and clearing, size lookup through a
 * SizeCallback, and storage of the associated Request.
 */
package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lifecycle.LifecycleListener;

import request.Request;
import request.SizeCallback;

public interface Target2<R> extends LifecycleListener {

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull Object resource);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeCallback cb);

    void removeSizeCallback(@NonNull SizeCallback cb);

    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);

}
