/*
 * A graphics-layer block that passes to w the message thread's offset minus a fixed base offset,
 * computed each time the block runs.
 */
package app.chat

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.conversation.action.Message

class ParallaxOffsetLayer(private val message: Message, private val baseOffset: Int) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(scope: GraphicsLayerScope) {
        val layer: GraphicsLayerScope = scope
        layer.w(this.message.thread.offset - this.baseOffset)
    }
}
