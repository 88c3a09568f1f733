/*
 * Orders decoder targets by priority with arguments swapped: lhs priority 2 against rhs 5 gives
 * compareValues(5, 2) > 0, placing 2 after 5.
 */
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package app.imageloader

import coil3.util.DecoderServiceLoaderTarget as ImageRequestResult
import java.util.Comparator

// Sort by priority, highest first.
internal class ResultComparator : Comparator<ImageRequestResult> {
    override fun compare(lhs: ImageRequestResult, rhs: ImageRequestResult): Int {
        return compareValues(rhs.priority(), lhs.priority())
    }
}
