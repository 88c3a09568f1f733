package app.imageloader

import android.content.Context
import coil3.ImageLoader

/** The fallback factory: a loader with coil's default settings. */
internal class DefaultLoaderFactory : ImageLoaderProvider.LoaderFactory {
    override fun createImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
