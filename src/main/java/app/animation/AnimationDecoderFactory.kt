/*
 * Supplies a new, empty GIF decoder state object on every create call.
 */
package app.animation

import app.decode.DecoderFactory
import app.gif.GifDecoder

class AnimationDecoderFactory() : DecoderFactory {
  override fun create(): GifDecoder.GifDecoderState = GifDecoder.GifDecoderState()
}
