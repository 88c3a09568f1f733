/*
 * Turns a BufferedReader into a lazy sequence of lines: hasNext reads one line ahead and next
 * hands it out. Every iterator shares the one reader, so lines taken by one iterator are gone for
 * the others.
 */
package app.io

import java.io.BufferedReader

/**
 * A sequence that provides lines from a reader
 */
internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        private var ended = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !ended) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    // After readLine returns null the reader is never read again, so later hasNext
                    // calls keep returning false.
                    ended = true
                }
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val answer = nextLine
            nextLine = null
            return answer!!
        }
    }
}
