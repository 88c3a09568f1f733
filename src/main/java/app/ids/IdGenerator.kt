package app.ids

import java.util.concurrent.atomic.AtomicInteger

/** Hands out increasing ids, unique within the process. */
object IdGenerator {
    private val next = AtomicInteger(1)

    fun nextId(): Int = next.getAndIncrement()
}
