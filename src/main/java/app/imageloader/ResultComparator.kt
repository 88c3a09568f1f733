package app.imageloader

import java.util.Comparator

// Sort by priority, highest first.
internal class ResultComparator : Comparator<ImageRequestResult> {
    override fun compare(lhs: ImageRequestResult, rhs: ImageRequestResult): Int {
        // The arguments are swapped so higher priority sorts first. Equal priorities compare as
        // zero.
        return compareValues(rhs.priority(), lhs.priority())
    }
}
