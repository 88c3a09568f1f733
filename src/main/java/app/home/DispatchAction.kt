/*
 * Dispatches one of five small operations by kind and casts receiver and argument to the types
 * that kind expects. Kinds 0 and 4 act for their side effects and return Unit. Kind 1 returns a
 * Boolean, and kinds 2 and 3 return what they compute.
 */
package app.home

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonNamesMapKt

internal class DispatchAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as CoroutineScope).launch {
                    (argument as HomeScreen).resetState()
                }
                Unit
            }
            1 -> {
                val currentPage = (receiver as PagerState).currentPage
                val page = (argument as PageIndexProvider).pageIndex
                // This is true only when the provider has a page index and it equals the pager's
                // current page. A null index gives false.
                page != null && currentPage == page
            }
            2 -> {
                val request = receiver as DataRequest
                val source = argument as DataSource
                lateinit var result: BuiltData
                // Reading result below needs execute to have run the block before it returns. If
                // it has not, the lateinit read throws.
                request.executor.execute("dataBuilder", request.target) { result = source.build() }
                result
            }
            3 -> JsonNamesMapKt.a(receiver as SerialDescriptor, argument as Json)
            else -> {
                (receiver as MutableScatterSet<Any?>).forEach { element ->
                    (argument as t0.F_2).t(element)
                }
                Unit
            }
        }
    }
}
