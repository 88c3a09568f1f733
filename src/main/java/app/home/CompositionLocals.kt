package app.home

import t0.t1_2

object CompositionLocals {
    /**
     * Every default lambda here returns null, and all share type Any?.
     */
    val LocalA = t1_2<Any?> { null }
    val LocalB = t1_2<Any?> { null }
    val LocalC = t1_2<Any?> { null }
    val LocalD = t1_2<Any?> { null }
    val LocalE = t1_2<Any?> { null }
    val LocalF = t1_2<Any?> { null }
    val LocalG = t1_2<Any?> { null }
    val LocalH = t1_2<Any?> { null }
}
