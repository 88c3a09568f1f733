/*
 * Lazily publishes one process-wide ImageLoader without locks: the holder's field holds null or a
 * factory until getImageLoader swaps in a built loader by compare-and-set.
 */
package app.imageloader

import android.content.Context
import coil3.ImageLoader
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal object ImageLoaderProvider {

    @JvmField
    val loaderHolder = LoaderHolder()

    fun getImageLoader(context: Context): ImageLoader {
        var current: Any?
        var next: ImageLoader? = null
        while (true) {
            current = LoaderHolder.UPDATER.get(loaderHolder)
            val currentLoader = current as? ImageLoader
            if (currentLoader != null) return currentLoader

            // A loader built on a failed attempt is reused on retry; if another thread wins, the
            // next pass returns that thread's loader and this one is dropped.
            val resolved = next ?: createLoader(context, current)
            next = resolved
            if (LoaderHolder.UPDATER.compareAndSet(loaderHolder, current, resolved)) {
                return resolved
            }
        }
    }

    private fun createLoader(context: Context, loader: Any?): ImageLoader =
        when {
            // A factory already in the holder wins over the application context, which wins over
            // the default factory.
            loader is LoaderFactory -> loader.createImageLoader(context)
            context.applicationContext is LoaderFactory -> {
                (context.applicationContext as LoaderFactory).createImageLoader(context)
            }
            else -> ImageLoaderDefaults.defaultFactory.createImageLoader(context)
        }

    class LoaderHolder {
        companion object {
            @JvmField
            val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
                LoaderHolder::class.java,
                Any::class.java,
                "a"
            )
        }

        /**
         * Must stay volatile and named a, because the updater finds it by that name and rejects a
         * non-volatile field.
         */
        @Volatile
        @JvmField
        var a: Any? = null
    }

    /** A factory for creating an [ImageLoader] instance in the current context. */
    interface LoaderFactory {
        /** Create a new [ImageLoader]. */
        fun createImageLoader(context: Context): ImageLoader
    }
}
