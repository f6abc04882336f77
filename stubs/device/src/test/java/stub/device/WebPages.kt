// Device stand-in: the phone's web view, as far as a user reads and taps a page. Robolectric's WebView loads nothing, draws
// nothing and runs no script: this fetches the page the app's web view last loaded (with its cookies and headers), tells the
// app's WebViewClient that the page started and finished, as a web view does, and lists the page's texts; a tapped link goes
// to the WebViewClient (loaded when the client leaves it), a tapped button that messages the app (the page's
// sendToApp(type, data)) posts that message to the page's "lokalnieMobileApp" bridge. Forms are not sent.
package stub.device

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap

object WebPages {
    class Part(val text: String, val tap: (() -> Unit)?)

    private val loaded = WeakHashMap<WebView, String>()

    /** The page [view] last loaded, fetched; its client learns of it once (started, finished). Null: none loaded yet. */
    private fun page(view: WebView): Pair<String, String>? {
        val url = Shadows.shadowOf(view).lastLoadedUrl?.takeIf { it.startsWith("http") } ?: return null
        val connection = URL(url).openConnection() as HttpURLConnection
        Shadows.shadowOf(view).lastAdditionalHttpHeaders?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        val html = runCatching { (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes()) } }
            .getOrDefault("")
        if (loaded.put(view, url) != url) {
            Shadows.shadowOf(view).webViewClient?.onPageStarted(view, url, null)
            Shadows.shadowOf(view).webViewClient?.onPageFinished(view, url)
        }
        return url to html
    }

    /**
     * Loads the pages of the web views under [root] (before their texts are read: the clients may change the screen), hidden
     * ones too: a screen may show its page only once it has finished.
     */
    fun load(root: android.view.View) {
        if (root is WebView) page(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) load(root.getChildAt(i))
    }

    /** The page's texts, one per paragraph, heading, item, link and button. */
    fun parts(view: WebView): List<Part> {
        val (url, html) = page(view) ?: return emptyList()
        val body = html.substringAfter("<body>").replace(Regex("(?s)<script.*?</script>"), "")
        val out = ArrayList<Part>()
        val line = StringBuilder()
        fun text(s: CharSequence) = unescape(s.toString().replace(Regex("<[^>]*>"), " ")).replace(Regex("\\s+"), " ").trim()
        fun flush() { text(line).takeIf { it.isNotEmpty() }?.let { out.add(Part(it, null)) }; line.clear() }
        val element = Regex("(?s)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>|<button([^>]*)>(.*?)</button>|<(/?)(\\w+)[^>]*>")
        var at = 0
        for (m in element.findAll(body)) {
            line.append(body, at, m.range.first)
            at = m.range.last + 1
            val g = m.groupValues
            when {
                m.groups[1] != null -> { flush(); out.add(Part(text(g[2]), { follow(view, resolve(url, unescape(g[1]))) })) }
                m.groups[3] != null -> {
                    flush()
                    val send = Regex("onclick=\"sendToApp\\('(\\w+)',(.*)\\)\"").find(g[3])
                    out.add(Part(text(g[4]), send?.let { { post(view, it.groupValues[1], unescape(it.groupValues[2])) } }))
                }
                g[6].lowercase() in setOf("p", "h1", "h2", "h3", "li", "tr", "br", "form", "div", "table") -> flush()
            }
        }
        line.append(body.substring(at))
        flush()
        return out.filter { it.text.isNotEmpty() }
    }

    private fun unescape(s: String) = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

    private fun resolve(base: String, href: String) = URL(URL(base), href).toString()

    /** A tapped link: the app's client may take it (it opens a screen); else the web view loads it. */
    private fun follow(view: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = Shadows.shadowOf(view).webViewClient
        if (client == null || !client.shouldOverrideUrlLoading(view, request)) view.loadUrl(url)
    }

    /** The page's sendToApp(type, data): its data (a script object) as JSON, posted to the app's bridge. */
    private fun post(view: WebView, type: String, data: String) {
        val json = data.replace(Regex("([{,])\\s*([A-Za-z_]\\w*)\\s*:"), "$1\"$2\":")
        val bridge = Shadows.shadowOf(view).getJavascriptInterface("lokalnieMobileApp")
            ?: throw IllegalStateException("The page's web view has no lokalnieMobileApp bridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"type":"$type","data":$json}""")
    }
}
