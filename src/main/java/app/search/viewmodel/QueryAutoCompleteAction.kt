/*
 * Loads up to eight autocomplete suggestions for one query on the IO dispatcher and publishes them
 * to the search view model. Suggestions come from a cache file named from the query's hash, which
 * is re-downloaded from the autocomplete host once it is a day old and the device has a Wi-Fi,
 * cellular or Ethernet transport. The file is then read with an XML pull parser kept in
 * SuggestionParser and created on first use. The result replaces the state's autoCompleteSearches
 * only if the view model's current query still equals this one, and the first seven suggestions
 * then each fire an impression event.
 */
package app.search.viewmodel

import app.search.Suggestion
import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.R
import resources.ResourceLoader
import logging.Logger
import text.Strings
import tracking.TrackingApi
import tracking.TrackingEvents
import xml.SuggestionParser

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal class QueryAutoCompleteAction(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val suggestions = ArrayList<Suggestion>()
            // If encoding fails, both forms fall back to the raw query, so the cache name and URL
            // still get a value.
            var encodedQuery = query
            var urlQuery = query
            try {
                // Spaces become '+' in the form that names the cache file; the URL takes the
                // query encoded.
                encodedQuery = query.replace(" ", "+")
                urlQuery = URLEncoder.encode(query, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val app = AppConfiguration.messengerApplication
            val temp: File? = if (app != null) {
                // The name depends only on the hash of the '+' form, so "new york" and "new+york"
                // map to the same file.
                val cachedFileName = Strings.fileNameFor(encodedQuery.hashCode(), ".sgg")
                val mFile = File(app.cacheDir, cachedFileName)
                val now = System.currentTimeMillis()

                // Refresh the cached suggestions once they are at least one day old
                if (now - 86400000L >= mFile.lastModified()) {
                    // With no active network or no matching transport, the download is skipped and
                    // any older cached file is read as is.
                    val cms =
                        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    val capabilities: NetworkCapabilities? =
                        cms.getNetworkCapabilities(cms.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ))
                    ) {
                        try {
                            // URLEncoder escapes reserved characters, so a query of "a&b" is sent
                            // as q=a%26b and cannot add parameters.
                            val url =
                                URL("https://" + ResourceLoader.getString(R.string.autocomplete_host) + "/complete/search?q=$urlQuery&output=toolbar&hl=en")
                            val urlConnection = url.openConnection() as HttpURLConnection
                            try {
                                urlConnection.doInput = true
                                urlConnection.connect()

                                val input = urlConnection.inputStream
                                // The response is copied one byte at a time into the cache file,
                                // replacing its previous contents.
                                input?.use { inputNotNull ->
                                    val output = FileOutputStream(mFile)
                                    output.use {
                                        var bytesRead: Int = inputNotNull.read()
                                        while (bytesRead != -1) {
                                            output.write(bytesRead)
                                            bytesRead = inputNotNull.read()
                                        }

                                        output.flush()
                                        output.close()
                                    }
                                }

                                // Stamping the time after the copy makes the one-day check skip
                                // the network for the next 86,400,000 ms.
                                mFile.setLastModified(System.currentTimeMillis())
                            } finally {
                                urlConnection.disconnect()
                            }
                        } catch (e: Exception) {
                            // Any download failure is only logged; parsing then uses whatever file
                            // exists.
                            e.printStackTrace()
                        }
                    }
                }

                mFile
            } else {
                null
            }

            //
            // We update the display of the auto-complete words even if the cache file
            // is not available (i.e. wasn't created / updated due to device lack of
            // network connectivity)
            //
            if (temp == null || temp.exists()) {
                var input: BufferedInputStream? = null
                try {
                    // When no cache directory was available, temp is null, the stream cannot be
                    // opened, and the catch below leaves the list empty, which is still published.
                    input = BufferedInputStream(FileInputStream(temp))
                    // Factory and parser are created once and reused by later calls, each of which
                    // rebinds the parser through setInput.
                    if (SuggestionParser.parserFactory == null) {
                        SuggestionParser.parserFactory = XmlPullParserFactory.newInstance()
                        SuggestionParser.parserFactory?.isNamespaceAware = true
                    }

                    if (SuggestionParser.xmlParser == null) {
                        SuggestionParser.xmlParser = SuggestionParser.parserFactory?.newPullParser()
                    }

                    // The cached bytes are decoded as ISO-8859-1 whatever the response declared.
                    SuggestionParser.xmlParser?.setInput(input, "ISO-8859-1")

                    var eventType: Int? = SuggestionParser.xmlParser?.eventType
                    var index = 0
                    while (eventType == null || eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType != null) {
                            when (eventType) {
                                XmlPullParser.START_TAG -> {
                                    // Each suggestion element carries its text in the data
                                    // attribute; elements without one add nothing.
                                    if ("suggestion" == SuggestionParser.xmlParser?.name) {
                                        val suggestionValue =
                                            SuggestionParser.xmlParser?.getAttributeValue(null, "data")
                                        suggestionValue?.let {
                                            suggestions.add(Suggestion(it))
                                        }
                                        // Counts every suggestion element, including those without
                                        // data, so the list can hold fewer than eight entries.
                                        ++index

                                        // Limit the suggestions to 8
                                        if (index >= 8) {
                                            // Leaves the while loop, not just the when, so the
                                            // rest of the document is not read.
                                            break
                                        }
                                    }
                                }
                            }
                        }

                        eventType = SuggestionParser.xmlParser?.next()
                    }
                } catch (e: Exception) {
                    // Parse failures are ignored; the suggestions read so far are kept
                } finally {
                    try {
                        input?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            //
            // Update suggestion only if the search has not changed since we started this job
            //
            if (query == viewModel.currentQuery) {
                // Publishes a copied state so observers of the state flow see a new value.
                viewModel._state.value =
                    viewModel._state.value.copy(autoCompleteSearches = suggestions)

                // Of up to eight suggestions shown, at most seven are reported as impressions.
                for (suggestion in suggestions.take(7)) {
                    Logger.logDebug(
                        "Firing auto complete search impression for search query " + query +
                                " with returned keyword: " + suggestion.text
                    )
                    // The event carries the suggestion text under the key "suggestion"; the false
                    // argument is passed unchanged to TrackingApi.
                    val eventData = hashMapOf("suggestion" to suggestion.text)
                    // Fire the auto-complete suggestion impression event
                    TrackingApi.trackEvent(
                        TrackingEvents.YahooNativeAdEvents.autoCompleteSuggestionImpression(
                            viewModel.source.name,
                            eventData
                        ), false
                    )
                }
            }
        }
    }
}
