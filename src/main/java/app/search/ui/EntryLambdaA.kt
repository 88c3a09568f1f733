/*
 * Invoking this function object passes SearchAction.OpenNativeAd, built from the stored ad entry
 * and index, to the action callback.
 */
package app.search.ui

import app.nativead.model.NativeAd2
import app.search.SearchAction

class EntryLambdaA(
    private val action: (SearchAction) -> Unit,
    private val entry: NativeAd2,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        action(SearchAction.OpenNativeAd(entry, index))
    }
}
