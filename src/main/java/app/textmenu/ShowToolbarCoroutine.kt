/*
 * Invokes onShowStart, then shows this node's menu through the provider; onShowFailed runs in
 * finally, however showing ends.
 */
package app.textmenu

import app.textmenu.provider.TextContextMenuProvider

suspend fun TextContextMenuToolbarHandlerNode.showToolbarCoroutine(provider: TextContextMenuProvider) {
  try {
    onShowStart?.invoke()
    provider.showTextContextMenu(this)
  } finally {
    onShowFailed?.invoke()
  }
}
