/*
 * Loads typefaces from font sources and also serves a list of font items and an adapter for them.
 * The untyped source field is cast on each use: to a list of FontItem by the item methods, and to
 * a Context by the loading methods. loadFont suspends until a callback resumes it. Google fonts
 * are fetched through a font provider request, and resource fonts through the resources loader,
 * after which they get their variation settings applied. loadFontSync handles only resource fonts
 * and rejects Google fonts.
 */
package app.font

import adapter.FontAdapter
import adapter.ListFontAdapter
import adapter.SingleFontAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import fontprovider.FontRequest
import fontprovider.FontRequestWorker
import fontresources.ResourcesFontLoader
import fonttext.FontSource
import fonttext.FontTypefaceFactory
import fonttext.FontWeight
import fonttext.GoogleFontSource
import fonttext.ResourceFontCallback
import fonttext.ResourceFontSource
import googlefont.GoogleFontImpl
import googlefont.GoogleFontResultCallback
import item.FontItem
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleFontLoader(
    @JvmField var source: Any?,
) : FontItemSource {

    constructor() : this(null)

    override fun getItems(): List<FontItem> {
        return source as ArrayList<FontItem>
    }

    override fun isSingleImage(): Boolean {
        val items = source as ArrayList<FontItem>
        // The size check short-circuits, so an empty list returns false without indexing. Only a
        // single static item counts as a single image.
        return items.size == 1 && items[0].isStatic()
    }

    override fun createAdapter(): FontAdapter {
        val fonts = source as ArrayList<FontItem>
        // Only the first item decides the adapter. For example, [static, animated] gives a
        // ListFontAdapter.
        return if (fonts[0].isStatic()) {
            ListFontAdapter(fonts)
        } else {
            SingleFontAdapter(fonts)
        }
    }

    suspend fun loadFont(font: FontSource): Typeface? {
        val context = source as Context
        if (font is GoogleFontSource) {
            require(font is GoogleFontImpl) { "Only GoogleFontImpl supported (actual $font)" }
            // For name "Lobster", weight 400 and bestEffort true, the query is
            // "name=Lobster&weight=400&italic=0&besteffort=true". Italic is always sent as 0.
            val query = "name=" + font.name + "&weight=" + font.weight.weight +
                "&italic=0&besteffort=" + (if (font.bestEffort) "true" else "false")
            val provider = font.provider
            val request = FontRequest(
                provider.providerAuthority,
                provider.providerPackage,
                query,
                provider.certificates,
            )
            // 1 selects the bold typeface style, 0 the normal one
            val style = if (font.weight >= FontWeight.Bold) 1 else 0
            // The coroutine stays suspended until GoogleFontResultCallback resumes the
            // continuation with the result.
            return suspendCancellableCoroutine { continuation ->
                val callback = GoogleFontResultCallback(continuation, font)
                // The result is delivered on the calling thread's looper if it has one, and
                // otherwise on the main looper.
                val loaderThread = Looper.myLooper()
                FontRequestWorker.requestFont(
                    context,
                    Collections.unmodifiableList(arrayListOf(request)),
                    style,
                    false,
                    0,
                    Handler.createAsync(loaderThread ?: Looper.getMainLooper()),
                    callback,
                )
            }
        } else if (font is ResourceFontSource) {
            val typeface = suspendCancellableCoroutine<Typeface?> { continuation ->
                val callback = ResourceFontCallback(continuation, font)
                // Restricted contexts cannot load font resources
                if (context.isRestricted) {
                    callback.failAsync(-4)
                } else {
                    ResourcesFontLoader.loadFont(
                        context,
                        font.resId,
                        TypedValue(),
                        0,
                        callback,
                        false,
                        false,
                    )
                }
            }
            // The loaded typeface is wrapped together with the source's variation settings before
            // it is returned.
            return FontTypefaceFactory.create(
                typeface,
                font.variationSettings,
                context,
            )
        } else {
            // Any FontSource that is neither a Google nor a resource source is rejected.
            throw IllegalArgumentException("Unknown font type: $font")
        }
    }

    fun loadFontSync(font: FontSource): Typeface? {
        // Google fonts can only be fetched through the asynchronous provider request, so check
        // throws IllegalStateException for them.
        check(font !is GoogleFontSource) { "GoogleFont only support async loading: $font" }

        if (font is ResourceFontSource) {
            val context = source as Context
            var typeface: Typeface? = null
            if (!context.isRestricted) {
                // With a null callback, the loader returns the typeface directly instead of
                // reporting it later.
                typeface = ResourcesFontLoader.loadFont(
                    context,
                    font.resId,
                    TypedValue(),
                    0,
                    null,
                    false,
                    false,
                )
            }
            return FontTypefaceFactory.create(
                typeface!!,
                font.variationSettings,
                context,
            )
        }

        // Unlike loadFont, which throws for unknown source types, this method returns null for
        // them.
        return null
    }
}
