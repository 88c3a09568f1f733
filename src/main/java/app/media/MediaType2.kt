package app.media

/**
 * The kinds of media that can be forwarded or previewed. Unknown kinds are mapped to IMAGE by the
 * callers.
 */
enum class MediaType2 {
    IMAGE,
    GIF
}
