/*
 * Identifies which media tab is shown: GIFs or stickers.
 */
package app.media.gif2

enum class MediaPage {
  GIFS,
  STICKERS
}
