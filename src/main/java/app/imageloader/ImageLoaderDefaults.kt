/*
 * Holds a shared default loader factory and a Unit extras key.
 */
package app.imageloader

import coil3.Extras

internal object ImageLoaderDefaults {
    val defaultFactory = DefaultLoaderFactory()
    val unitKey = Extras.Key(Unit)
}
