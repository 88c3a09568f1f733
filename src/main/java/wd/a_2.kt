package wd

import timber.log.Timber

/** The log the search ad card writes to, under the name it calls (`a_2.a.b`: an error). */
object a_2 {
    val a = Log

    object Log {
        fun b(message: String) = Timber.e(message)
    }
}
