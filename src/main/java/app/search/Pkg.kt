package app.search

/** Apps a GlobalMediaItem can search in. */
enum class Pkg {
    TWITCH
}
