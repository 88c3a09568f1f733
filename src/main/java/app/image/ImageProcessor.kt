package app.image

import java.io.File

/**
 * compress may return null, so callers must handle that result.
 */
interface ImageProcessor {

    /**
     * Compress the given [file] and return the compressed file.
     *
     * @param file The file to compress.
     * @return The compressed file.
     */
    fun compress(file: File): File?

    /**
     * Returns true once compression has been done.
     */
    fun isCompressed(file: File): Boolean
}
