package app.imageloader

import coil3.decode.Decoder.Factory as DecoderFactory
import java.util.Comparator

// Every element gets the same sort key, so no two elements are ever reordered.
internal class ConstantComparator : Comparator<DecoderFactory> {
    override fun compare(lhs: DecoderFactory, rhs: DecoderFactory): Int {
        // Always zero, so a stable sort keeps the input order unchanged.
        return compareValues(0, 0)
    }
}
