package app.gif

import android.content.Context
import animation.CompressErrorAction
import app.config.MmsConfig
import app.filter.NonNullFileFilter
import app.transform.CompressFileFunc
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object CompressImageForMms {

    /**
     * Read once, when this object is first used.
     */
    private val MAX_SIZE_BYTES: Long = MmsConfig.maxImageSize

    /**
     * Compress the image file for sending MMS
     * this call suspends until the compressor reports a result
     *
     *
     * @param context the context
     * @param imageFile the large image file to compress
     * @param attempts the number of compress attempts
     * @return the compressed image file
     */
    suspend fun compress(context: Context, imageFile: File?, attempts: Int): File {

        val file = suspendCoroutine<File> { cont ->

            // Initialize perProcessImgCompressor if necessary
            if (xd.b_2.c == null) {
                val dir = synchronized(xd.b_2::class.java) {
                    xd.b_2.b(context)

                }
                xd.b_2.c = xd.b_2(dir) // Initialize with the obtained directory
            }

            val imgCompressor = xd.b_2.c!!

            val responseObj = Ref.ObjectRef<File?>()
            imgCompressor.b = CompressResultListener(responseObj, cont)
            if (imageFile == null) {
                throw NullPointerException("the image file cannot be null, please call .load() before this method!")
            }

            // Errors go to CompressErrorAction and are then dropped, and null results are filtered
            // out, so the subscriber sees neither; the file comes back through the listener set
            // above.
            Observable.just(imageFile).map(CompressFileFunc(imgCompressor)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //run in android UI thread
                .doOnError(CompressErrorAction(imgCompressor))
                .onErrorResumeNext(Observable.empty()).filter(NonNullFileFilter())
                .subscribe(xd.a_2(imgCompressor))
        }

        //handle recursive condition

        if (file.length() > MAX_SIZE_BYTES) {
            // Each retry compresses the previous output. Starting at attempts 0 allows at most
            // five passes (0 to 4); after that the file is returned even if still too large.
            if (attempts < 4) {
                return compress(context, file, attempts + 1)
            }
        }

        return file
    }
}
