/*
 * Re-encodes an animated GIF as a GIF with at most eight frames, sampled at even steps across the
 * animation. compressGif decodes the source with android.graphics.Movie and draws each sampled
 * moment into an RGB_565 bitmap. It turns the pixels into RGB triples and cuts them to at most 256
 * colors when needed. For each frame it writes a graphic control extension, an image descriptor, a
 * local palette and encoded data through the S9.f_2 writer, then a trailer byte.
 * compressGifAdvanced falls back to FallbackGifCompressor whenever the result is too large, empty
 * or throws.
 */
package app.gif

import S9.b_2
import S9.h_2
import S9.i_2
import S9.k_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.os.Build
import app.media.FallbackGifCompressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt

class CompressGif {

    /**
     * A source that yields zero frames gets back a path that was never written, so its length() is
     * 0 and it also goes to the fallback.
     */
    suspend fun compressGifAdvanced(
        context: Context,
        inputFile: File,
        quality: Int,
        targetSize: Int
    ): File {
        return try {
            val result = compressGif(context, inputFile, quality)
            if (result.length() >= targetSize) {
                return FallbackGifCompressor.compress(context, inputFile)
            }
            if (result.length() <= 0) {
                return FallbackGifCompressor.compress(context, inputFile)
            }
            result
        } catch (e: Exception) {
            FallbackGifCompressor.compress(context, inputFile)
        }
    }

    companion object {

        val instance = CompressGif()

        /**
         * If Movie.decodeStream returns null for input it cannot parse, movie.width() throws, and
         * compressGifAdvanced catches that.
         */
        fun compressGif(context: Context, inputFile: File, quality: Int): File {
            val inputStream = inputFile.inputStream()
            val movie = Movie.decodeStream(inputStream)
            val width = movie.width()
            val height = movie.height()
            val duration = movie.duration()
            // Aims for 15 frames per second of animation. A 2000 ms GIF gives 15 / 2.0 = 7.5,
            // which rounds to 8. A 0 ms duration gives Infinity, which rounds to Int.MAX_VALUE and
            // is then capped at 8. Only durations above 30000 ms round down to 0 frames.
            val fps = 15 / (duration / 1000f)
            val frames = fps.roundToInt()
            // check if frames are 0
            if (frames == 0) {
                return createCacheFile(context)
            }
            val newFrames = if (frames > 8) 8 else frames
            val outputFile = createCacheFile(context)
            val gifFrame = TimeUnit.MILLISECONDS

            val fileStream = FileOutputStream(outputFile)
            // writer.a serves below as the output stream, and writer.b and writer.c are the width
            // and height limits that each frame is checked against.
            val writer =
                S9.f_2(fileStream, width, height)
            for (index in 0 until newFrames) {
                // Multiplying before the integer division keeps the offsets even. With 2000 ms and
                // 8 frames, the samples fall at 0, 250, 500 and so on up to 1750 ms.
                val selectDuration = index * duration / newFrames
                movie.setTime(selectDuration)

                val bitmap: Bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                movie.draw(canvas, 0f, 0f)
                val outStream = ByteArrayOutputStream()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(
                        Bitmap.CompressFormat.WEBP_LOSSLESS,
                        quality,
                        outStream
                    )
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream)
                }
                val colorQuantizer = S9.j_2.a
                val ditherer = S9.e_2.a
                val disposal: S9.d_2 = S9.d_2.UNSPECIFIED
                // GIF delays count hundredths of a second, so 250 ms / 10 = 25, and every frame
                // shows for 250 ms whatever the source timing was.
                var delay = (gifFrame.toMillis(250L) / 10).toInt()
                val realWidth = min(bitmap.width, width)
                val realHeight = min(bitmap.height, height)
                val rgbaPixels = IntArray(realWidth * realHeight)
                // getPixels fills the array row by row with ARGB ints, using realWidth as the
                // stride.
                bitmap.getPixels(rgbaPixels, 0, realWidth, 0, 0, realWidth, realHeight)
                val rgbaMatrix = Array(realHeight) { IntArray(realWidth) }
                var index = 0

                for (y in 0 until realHeight) {
                    for (x in 0 until realWidth) {
                        rgbaMatrix[y][x] = rgbaPixels[index]
                        index++
                    }
                }


                var rgbMatrix: Array<Array<S9.b_2>> =
                    Array(rgbaMatrix.size) { Array(rgbaMatrix[0].size) { b_2(0.0, 0.0, 0.0) } }

                val width1 = rgbMatrix[0].size
                for (y in rgbMatrix.indices) {
                    if (rgbaMatrix[y].size != width1) {
                        throw IllegalArgumentException("rows lengths do not match in RGB array")
                    }

                    for (x in 0 until width1) {
                        val p = rgbaMatrix[y][x]
                        // Drops alpha and scales each channel to 0..1. For example, 0xFF8040 gives
                        // r 1.0, g about 0.502 and b about 0.251.
                        val r = (p shr 16 and 0xFF) / 255.0
                        val g = (p shr 8 and 0xFF) / 255.0
                        val b = (p and 0xFF) / 255.0
                        rgbMatrix[y][x] = b_2(r, g, b)
                    }
                }


                var image: h_2 = S9.h_2(rgbMatrix)
                synchronized(writer) {
                    // image.a() is the row length here and rgbMatrix.size is the row count. A
                    // frame larger than the writer's limits aborts the whole compression.
                    if (image.a() > writer.b || rgbMatrix.size > writer.c) {
                        throw IllegalArgumentException("Image does not fit in screen.")
                    }
                    val colorCounts: S9.g_2<b_2> = S9.g_2()
                    for (i in 0 until image.a() * image.a.size) {
                        val y = i / image.a()
                        val x = i % image.a()

                        colorCounts.add(image.a[y][x])
                    }
                    var colors: Set<b_2> = colorCounts.a.keys
                    // A GIF palette holds at most 256 entries. Above that count, the image is
                    // rebuilt against colorQuantizer's reduced set by the ditherer, and that set
                    // becomes the palette.
                    if (colors.size > 256) {
                        val newColors = colorQuantizer.a(colorCounts)
                        image = ditherer.a(image, newColors)
                        colors = newColors
                    }
                    val colorTable: S9.c = S9.c.a(colors)
                    val paletteSize = colorTable.c()
                    val pixels = IntArray(image.a() * image.a.size)
                    for (i in pixels.indices) {
                        val y = i / image.a()
                        val x = i % image.a()

                        // Every pixel color must be in the table, otherwise !! throws.
                        pixels[i] = (colorTable.b as HashMap<b_2, Int>)[image.a[y][x]]!!
                    }

                    val extensionOut: OutputStream = writer.a
                    // This is the GIF graphic control extension: 0x21 introducer, 0xF9 label,
                    // block size 4, a packed byte taken from the disposal constant, the delay,
                    // transparent index 0 and a 0 terminator.
                    extensionOut.write(33)
                    extensionOut.write(249)
                    extensionOut.write(4)
                    extensionOut.write(disposal.ordinal shl 3)
                    k_2.b(extensionOut, delay)
                    extensionOut.write(0)
                    extensionOut.write(0)
                    val out: OutputStream = writer.a
                    val left: Int = 0
                    val top: Int = 0
                    val width2 = image.a()
                    val height2 = image.a.size
                    val N: Int = paletteSize
                    // the descriptor stores the color table size as 2^(pixelSize + 1)
                    var pixelSize: Int = 0
                    while (true) {
                        // For example, N = 200 stops at pixelSize 7, because 256 >= 200. N = 2
                        // stops at 0.
                        if ((1 shl (pixelSize + 1)) >= N) {
                            break
                        }
                        pixelSize++
                    }
                    // 0x2C opens the image descriptor. 128 sets the local color table flag, and
                    // pixelSize fills the low bits.
                    out.write(44)
                    k_2.b(out, left)
                    k_2.b(out, top)
                    k_2.b(out, width2)
                    k_2.b(out, height2)
                    out.write(128 or pixelSize)
                    val paletteOut: OutputStream = writer.a
                    var s: Int = 0
                    // Writes the palette in index order as three bytes per entry. write(int) keeps
                    // only the low 8 bits, so the shifts emit red, then green, then blue.
                    while (s < (colorTable.b as HashMap<b_2, Int>).size) {
                        val c: b_2 = (colorTable.a as HashMap<Int, b_2>)[s]!!
                        val col: Int =
                            (255 * c.a).toInt() shl 16 or ((255 * c.b).toInt() shl 8) or (255 * c.c).toInt()
                        paletteOut.write(col ushr 16)
                        paletteOut.write(col ushr 8)
                        paletteOut.write(col)
                        s++
                    }
                    // Pads with black entries up to colorTable.c(), so the palette length matches
                    // the size declared in the descriptor.
                    for (i in (colorTable.b as HashMap<b_2, Int>).size until colorTable.c()) {
                        paletteOut.write(0)
                        paletteOut.write(0)
                        paletteOut.write(0)
                    }
                    val encoder: i_2 = i_2(paletteSize)
                    val encoded: ByteArray = encoder.a(pixels)
                    val imageDataOut: OutputStream = writer.a
                    imageDataOut.write(encoder.a)
                    var bytesLength: Int = encoded.size
                    var i: Int = 0
                    // GIF data sub-blocks hold at most 255 bytes each and are prefixed by their
                    // length. For example, 600 bytes go out as 255, 255 and 90, and the 0 below
                    // ends the sequence.
                    while (i < bytesLength) {
                        val blockLength: Int = min(bytesLength - i, 255)
                        imageDataOut.write(blockLength)
                        imageDataOut.write(encoded, i, blockLength)
                        i += blockLength
                    }
                    imageDataOut.write(0)
                }
                outStream.close()
            }

            synchronized(writer) {
                // 0x3B is the GIF trailer that ends the file.
                writer.a.write(59)
            }
            fileStream.close()

            return outputFile
        }

        /**
         * Only builds a path and does not create the file. Two calls in the same millisecond give
         * the same name.
         */
        fun createCacheFile(context: Context): File {
            val outputPath =
                context.cacheDir.toString() + "/animated_gif" + System.currentTimeMillis() + ".gif"
            return File(outputPath)
        }

    }
}
