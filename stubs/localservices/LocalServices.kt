package localservices

import app.news.NewsItem
import app.remoteconfig.CSHSRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnevan.sms.ServerUserClass
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import dto.ContentVaultResponse
import gif.search.AutocompleteResponse
import gif.search.CategoryTag
import gif.search.GifCategoriesDTO
import gif.search.GifContentDTO
import gif.search.GifResult
import gif.search.MediaDetail
import gif.search.MediaFormats
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in for the app's own web services, which can't be had: one HTTPS server on this machine
 * (127.0.0.1:443, plain JDK) that the test JVM reaches under the code's host names through
 * stubs/localservices/hosts (-Djdk.net.hosts.file) and trusts through the keystore that the Maven
 * build makes with keytool (target/localservices). It answers by the request's Host:
 * - event.<baseDomain>: the event collector keeps each posted event ([events], events.jsonl);
 * - config.<host>: GlobalConfig and the user class from settings.json, as CSHSRemoteConfig and
 *   ServerUserClass.User;
 * - vault.<ppc_host>: news items from content.json as ContentVaultResponse (contentType = count);
 *   /news/<n> is the article page of the item whose url ends so;
 *   search.<host>/search: a page of the content.json items whose title holds the query;
 * - <autocomplete_host>/complete/search: the content.json titles that start with q, as toolbar XML;
 * - gif.<host> (string gif_host): the GIF endpoints search the GIFs in gifs/ by file name (GifContentDTO,
 *   GifCategoriesDTO, AutocompleteResponse); /media/<name> serves the file itself;
 * - ads.<host>: no fill (204).
 */
object LocalServices {
    private val dir = File(System.getProperty("localservices.dir") ?: "stubs/localservices")
    private val keystore = File(System.getProperty("localservices.keystore") ?: "target/localservices/server.p12")
    private val gson = GsonBuilder().serializeNulls().create()

    /** Every event the collector received, in arrival order. */
    val events = CopyOnWriteArrayList<JsonObject>()
    /** "host path" of every request served; an ad host's also carries its query ("?count=2"). */
    val requests = CopyOnWriteArrayList<String>()
    private var server: HttpsServer? = null

    /** Starts the server once per process; later calls do nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        val pass = "localservices".toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pass) }
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            executor = Executors.newCachedThreadPool { r -> Thread(r, "localservices").apply { isDaemon = true } }
            createContext("/") { ex ->
                try { serve(ex) } catch (e: Exception) { runCatching { reply(ex, 500, e.toString().toByteArray(), "text/plain") } } finally { ex.close() }
            }
            start()
        }
    }

    private fun serve(ex: HttpExchange) {
        val host = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = ex.requestURI.path
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        requests += "$host $path" + if (host.startsWith("ads.")) "?" + ex.requestURI.rawQuery.orEmpty() else ""
        if (path.startsWith("/media/")) {
            val f = File(dir, "gifs/" + File(path).name)
            return if (f.isFile) reply(ex, 200, f.readBytes(), "image/gif") else reply(ex, 404, ByteArray(0), "text/plain")
        }
        when (host.substringBefore('.')) {
            "event" -> {
                val event = JsonParser.parseString(body).asJsonObject
                events += event
                File(keystore.parentFile, "events.jsonl").appendText(event.toString() + "\n")
                json(ex, mapOf("received" to events.size))
            }
            "config" -> {
                val settings = JsonParser.parseString(File(dir, "settings.json").readText()).asJsonObject
                if (path == "/GlobalConfig") json(ex, gson.fromJson(settings["GlobalConfig"], CSHSRemoteConfig::class.java))
                else if (path == "/api/getuserclass") json(ex, ServerUserClass.User(q["uuid"], settings["userClass"].asString))
                else reply(ex, 404, ByteArray(0), "text/plain")
            }
            "vault" -> if (path.startsWith("/news/")) {
                val item = news().firstOrNull { it.url?.endsWith(path) == true }
                if (item == null) reply(ex, 404, ByteArray(0), "text/plain")
                else reply(ex, 200, "<html><body><h1>${esc(item.title)}</h1><p>${esc(item.sourceName)}</p></body></html>".toByteArray(), "text/html; charset=utf-8")
            } else {
                val offset = q["offset"]?.toIntOrNull() ?: 0
                json(ex, ContentVaultResponse(news().drop(offset).take(q["contentType"]?.toIntOrNull() ?: 10)))
            }
            "search" -> {
                val query = q["query"].orEmpty()
                val hits = news().filter { it.title.orEmpty().contains(query, ignoreCase = true) }
                val page = "<html><body><h1>${esc(query)}</h1><ul>" +
                    hits.joinToString("") { "<li>${esc(it.title.orEmpty())} - ${esc(it.sourceName.orEmpty())}</li>" } + "</ul></body></html>"
                reply(ex, 200, page.toByteArray(), "text/html; charset=utf-8")
            }
            "gif" -> gifs(ex, path, q)
            "localhost" -> if (path == "/complete/search") {
                // Autocomplete: the content.json titles that start with the typed text, as toolbar XML.
                val titles = news().mapNotNull { it.title }.filter { it.startsWith(q["q"].orEmpty(), ignoreCase = true) }
                val xml = "<toplevel>" + titles.joinToString("") { "<CompleteSuggestion><suggestion data=\"${esc(it).replace("\"", "&quot;")}\"/></CompleteSuggestion>" } + "</toplevel>"
                reply(ex, 200, xml.toByteArray(Charsets.ISO_8859_1), "text/xml; charset=ISO-8859-1")
            } else reply(ex, 404, ByteArray(0), "text/plain")
            else -> reply(ex, 204, ByteArray(0), "text/plain")   // ads: no fill
        }
    }

    private fun gifs(ex: HttpExchange, path: String, q: Map<String, String>) {
        val names = File(dir, "gifs").list().orEmpty().filter { it.endsWith(".gif") }.map { it.removeSuffix(".gif") }.sorted()
        val term = q["q"].orEmpty().lowercase()
        val limit = q["limit"]?.toIntOrNull() ?: 20
        fun url(name: String) = "https://${ex.requestHeaders.getFirst("Host")}/media/$name.gif"
        when (path) {
            "/v1/trending", "/v1/search" -> {
                val found = if (path == "/v1/search") names.filter { term in it } else names
                val from = q["pos"]?.toIntOrNull() ?: 0
                val page = found.drop(from).take(limit).map { name ->
                    val media = MediaDetail(url = url(name), dims = listOf(16, 16), size = File(dir, "gifs/$name.gif").length().toInt())
                    GifResult(id = name, title = name, mediaFormats = MediaFormats(gif = media, tinyGif = media, tinyGifTransparent = media),
                        contentDescription = "$name GIF", itemUrl = url(name), url = url(name), tags = listOf(name))
                }
                json(ex, GifContentDTO(page, if (from + limit < found.size) (from + limit).toString() else null))
            }
            "/v1/categories" -> json(ex, GifCategoriesDTO(names.take(limit).map { CategoryTag(it, url(it), "#$it") }))
            "/v1/autocomplete", "/v1/search_suggestions" ->
                json(ex, AutocompleteResponse(names.filter { it.startsWith(term) && it != term }.take(limit)))
            else -> reply(ex, 404, ByteArray(0), "text/plain")
        }
    }

    private fun news(): List<NewsItem> {
        val content = JsonParser.parseString(File(dir, "content.json").readText()).asJsonObject
        return content["news"].asJsonArray.map { gson.fromJson(it, NewsItem::class.java) }
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun json(ex: HttpExchange, value: Any) = reply(ex, 200, gson.toJson(value).toByteArray(), "application/json")

    private fun reply(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (code == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }
}
