/*
 * Shrinks an image file by a power of two so it roughly fits 612 by 816 and rotates it upright
 * from its EXIF orientation. It then writes the result in the configured format at quality 80. The
 * source file is deleted, and the result goes either to the same path or to one with the format's
 * extension. isCompressed reports a single instance-wide flag that is set after the first finished
 * compress.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.io.FileUtils
import common.Constants
import java.io.File
import java.io.FileOutputStream
import strings.StringUtils

class ImageCompressor(val format: CompressFormat) : ImageProcessor {
    var compressed: Boolean = false

    override fun compress(file: File): File? {
        val label = Constants.label

        // Get the dimensions of the original Bitmap
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        BitmapFactory.decodeFile(file.absolutePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        // Calculate the scaling factor
        val maxHeight = 816
        val maxWidth = 612
        var scaleFactor = 1
        if (imageHeight > maxHeight || imageWidth > maxWidth) {
            val halfHeight = imageHeight / 2
            val halfWidth = imageWidth / 2
            // Example with height 4000 and width 3000: the halves are 2000 and 1500, the factor
            // goes 1 to 2 to 4, and 500 < 816 stops it. The decoded image is 1000 by 750.
            while (halfHeight / scaleFactor >= maxHeight && halfWidth / scaleFactor >= maxWidth) {
                scaleFactor *= 2
            }
        }

        // Load the scaled Bitmap
        options.inSampleSize = scaleFactor
        options.inJustDecodeBounds = false
        val scaledBitmap = BitmapFactory.decodeFile(file.absolutePath, options)

        // Check if the image was rotated and correct it
        val matrix = Matrix()
        // EXIF is read from the source file, so this must run before file.delete.
        val exif = ExifInterface(file.getAbsolutePath())
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)

        // Determine the output file format based on the file extension
        val inFormat = FileUtils.extension(file).lowercase().let {
            when (it) {
                "png" -> CompressFormat.PNG
                "webp" -> CompressFormat.WEBP
                else -> CompressFormat.JPEG
            }
        }
        val outputFile =
            if (inFormat == format) {
                file
            } else {
                val newPath = StringUtils.withoutExtension(file.absolutePath) + '.' +
                when (format) {
                    CompressFormat.PNG -> "png"
                    CompressFormat.WEBP -> "webp"
                    else -> "jpg"
                }
                File(newPath)
            }
        // The source is deleted before writing; when outputFile is the same path, FileOutputStream
        // creates it again.
        file.delete()
        outputFile.parentFile?.mkdirs()

        // Compress the bitmap
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(outputFile.absolutePath)
            // For PNG, which is lossless, Android ignores the quality value.
            rotatedBitmap.compress(format, 80, out)
        } finally {
            out?.flush()
            out?.close()
        }
        compressed = true
        return outputFile
    }

    /**
     * The file argument is ignored and the shared flag is returned.
     */
    override fun isCompressed(file: File): Boolean {
        return compressed
    }
}
