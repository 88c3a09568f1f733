/*
 * Runs the gesture node's optional showMenuAction and suspends until it finishes, then asks the
 * provider to show a menu placed by the given position provider.
 */
package app.textmenu

import app.textmenu.provider.TextContextMenuProvider

suspend fun tryShowContextMenuCoroutine(
        receiver: TextContextMenuGestureNode,
        provider: TextContextMenuProvider,
        positionProvider: TextContextMenuGestureNode.ContextMenuPositionProvider
) {
  receiver.showMenuAction?.invoke()
  provider.showTextContextMenu(positionProvider)
}
