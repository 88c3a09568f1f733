/*
 * Serves random values from the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator.
 */
package app.random

import app.random.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class JavaRandom : PlatformRandom() {

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun platformRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
