/*
 * Builds a Graph API POST to me/staging_resources that uploads the content behind a Uri as a
 * single "file" parameter. The scheme, compared ignoring case, decides how the content is wrapped:
 * file Uris are opened as a read-only descriptor, content Uris are passed as they are, and any
 * other scheme throws RequestException. The request is only built and returned with the callback
 * attached; it is not executed here.
 */
package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.H_2
import sdk.RequestException
import sdk.RequestMethod
import java.io.File
import java.io.FileNotFoundException

object StagingResourceRequests {

    @Throws(FileNotFoundException::class)
    fun createStagingResource(
        context: AccessToken,
        uri: Uri,
        callback: H_2
    ): GraphRequest {

        val path: String? = uri.path

        // A file Uri whose path is null matches neither branch and throws, because its scheme is
        // not content.
        return when {

            "file".equals(
                uri.scheme,
                true
            ) && path != null -> {

                // ParcelFileDescriptor.open throws FileNotFoundException when the path cannot be
                // opened, which is why the method declares that exception.
                val descriptor =
                    ParcelFileDescriptor.open(
                        File(path),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )

                val parameters =
                    Bundle(1).apply {

                        putParcelable(
                            "file",
                            GraphRequest.ParcelableResourceWithMimeType(descriptor)
                        )

                    }

                GraphRequest(

                    context,
                    "me/staging_resources",
                    parameters,
                    RequestMethod.POST,
                    callback

                )

            }

            "content".equals(
                uri.scheme,
                true
            ) -> {

                val parameters =
                    Bundle(1).apply {

                        putParcelable(
                            "file",
                            GraphRequest.ParcelableResourceWithMimeType(uri)
                        )

                    }

                GraphRequest(

                    context,
                    "me/staging_resources",
                    parameters,
                    RequestMethod.POST,
                    callback

                )

            }

            else ->

                throw RequestException(

                    "The image Uri must be either a file:// or content:// Uri"

                )

        }

    }

}
