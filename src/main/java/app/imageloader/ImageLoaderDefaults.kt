package app.imageloader

internal object ImageLoaderDefaults {
    /**
     * Shared instance, used when neither the slot nor the application context provides a factory.
     */
    val defaultFactory = DefaultLoaderFactory()
    val unitKey = Extras.Key(Unit)
}
