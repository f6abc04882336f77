// Device stand-in: the phone's web view, as far as a user reads and taps a page. Robolectric's WebView loads nothing, draws
// nothing and runs no script: this fetches the page the app's web view loaded (with its cookies and headers, once a load),
// tells the app's WebViewClient that the page started and finished, as a web view does, and lists the page's texts; a tapped
// link goes to the WebViewClient (loaded when the client leaves it), a tapped button that messages the app (the page's
// sendToApp(type, data)) posts that message to the page's "lokalnieMobileApp" bridge. Forms are sent: a tapped label checks
// its radio button or checkbox, a field takes what is typed into it, and a submit button sends its form's fields (GET as a
// link, POST to its action) with the page's cookies. Each answer's cookies go to the cookie manager; each redirect's address
// goes to the WebViewClient (shouldOverrideUrlLoading, a redirect), which may take it over, and the answer at the end of the
// redirects is the next page. The scripts the app runs in a page (evaluateJavascript, a `javascript:` address) are printed
// with their text, as the page receives them; the page's own scripts do not run.
package stub.device

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowWebView
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.WeakHashMap

object WebPages {
    class Part(val text: String, val tap: (() -> Unit)?, val enter: ((String) -> Unit)? = null)

    /** One load by the app (its address, headers and reloads): a web view fetches the page once a load. */
    private class Load(val url: String, val headers: Map<String, String>?, val reloads: Int) {
        fun same(other: Load) = url == other.url && headers === other.headers && reloads == other.reloads
    }

    /** The page a web view shows: its address and body, and what the user set in its forms' fields (by their place in the body). */
    private class Page(val load: Load, val url: String, html: String) {
        val body = html.substringAfter("<body>").replace(Regex("(?s)<script.*?</script>"), "")
        val values = HashMap<Int, String>()
        val checked = HashMap<Int, Boolean>()
    }

    private val shown = WeakHashMap<WebView, Page>()

    /**
     * A web view's side of the scripts the app runs in its page: each is printed with its text before Robolectric's web view
     * keeps it (it keeps the last only); a `javascript:` address runs in the page, which stays (it is no page to load).
     */
    class Scripts : ShadowWebView() {
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            received(script)
            super.evaluateJavascript(script, callback)
        }

        override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
            if (url.startsWith("javascript:")) received(url.removePrefix("javascript:")) else super.loadUrl(url, additionalHttpHeaders)
        }

        private fun received(script: String) =
            println("[device] (the app runs in the page ${lastLoadedUrl ?: ""}: ${script.trim().replace(Regex("\\s*\n\\s*"), " ")})")
    }

    /**
     * Robolectric makes each web view's shadow as it makes the view, so a web view's shadow is swapped, the first time the
     * stand-in meets it (before it tells the app of a page), for a [Scripts] holding the same state.
     */
    private fun takeOver(view: WebView) {
        val shadow = Shadows.shadowOf(view)
        if (shadow is Scripts) return
        val scripts = Scripts()
        generateSequence<Class<*>>(ShadowWebView::class.java) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }.forEach { it.isAccessible = true; it.set(scripts, it.get(shadow)) }
        generateSequence<Class<*>>(view.javaClass) { it.superclass }.mapNotNull { c -> c.declaredFields.firstOrNull { it.name == "__robo_data__" } }
            .forEach { it.isAccessible = true; if (it.get(view) === shadow) it.set(view, scripts) }
    }

    /** The page [view] shows, fetched when the app has loaded another since. Null: none loaded yet. */
    private fun page(view: WebView): Page? {
        takeOver(view)
        val shadow = Shadows.shadowOf(view)
        val url = shadow.lastLoadedUrl?.takeIf { it.startsWith("http") } ?: return null
        val load = Load(url, shadow.lastAdditionalHttpHeaders, shadow.reloadInvocations)
        shown[view]?.takeIf { it.load.same(load) }?.let { return it }
        // Kept first as an empty page: the client, told of the page or its redirects, may read the screen.
        shown[view] = Page(load, url, "")
        go(view, load, url, null, load.headers.orEmpty())
        return shown[view]
    }

    /**
     * Goes to [start] as a web view does (a POST of [form] when given; the app's [headers] with the first request only): each
     * answer's cookies go to the cookie manager, each redirect's address to the app's client, which may take it over (the page
     * shown stays); the answer at the end is the page shown, and the client learns that it started and finished.
     */
    private fun go(view: WebView, load: Load, start: String, form: String?, headers: Map<String, String>) {
        val client = Shadows.shadowOf(view).webViewClient
        var url = start
        var post = form
        while (true) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            if (url == start) headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
            post?.let { data ->
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(data.toByteArray()) }
            }
            val status = runCatching { connection.responseCode }.getOrDefault(-1)
            connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { CookieManager.getInstance().setCookie(url, it) }
            val location = connection.getHeaderField("Location")
            if (status in 300..399 && location != null) {
                url = resolve(url, location)
                post = null
                if (client != null && client.shouldOverrideUrlLoading(view, request(url, redirect = true))) return
                continue
            }
            val html = runCatching { (if (status in 0..399) connection.inputStream else connection.errorStream).use { String(it.readBytes()) } }
                .getOrDefault("")
            shown[view] = Page(load, url, html)
            client?.onPageStarted(view, url, null)
            client?.onPageFinished(view, url)
            return
        }
    }

    /**
     * Loads the pages of the web views under [root] (before their texts are read: the clients may change the screen), hidden
     * ones too: a screen may show its page only once it has finished.
     */
    fun load(root: android.view.View) {
        if (root is WebView) page(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) load(root.getChildAt(i))
    }

    private val element = Regex("(?s)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>|<button([^>]*)>(.*?)</button>|<input([^>]*)>|<textarea([^>]*)>(.*?)</textarea>|<(/?)(\\w+)[^>]*>")
    private val forms = Regex("(?s)<form([^>]*)>(.*?)</form>")

    /** An element's attributes by their lower-case names (a bare one, as "checked", with an empty value). */
    private fun attributes(s: String) =
        Regex("([\\w-]+)(?:\\s*=\\s*\"([^\"]*)\")?").findAll(s).associate { it.groupValues[1].lowercase() to unescape(it.groupValues[2]) }

    /**
     * The page's texts, one per paragraph, heading, item, link, button and field; a radio button or checkbox shows its state
     * before its label's text ("(o)" / "( )", "[x]" / "[ ]"), an empty field its placeholder in brackets.
     */
    fun parts(view: WebView): List<Part> {
        val page = page(view) ?: return emptyList()
        val body = page.body
        val out = ArrayList<Part>()
        val line = StringBuilder()
        var check: MatchResult? = null
        fun text(s: CharSequence) = unescape(s.toString().replace(Regex("<[^>]*>"), " ")).replace(Regex("\\s+"), " ").trim()
        fun flush() {
            val words = text(line)
            val box = check
            if (box != null) {
                val radio = attributes(box.groupValues[5])["type"].equals("radio", true)
                val on = checked(page, box)
                out.add(Part((if (radio) (if (on) "(o) " else "( ) ") else (if (on) "[x] " else "[ ] ")) + words, { tick(page, box) }))
            } else if (words.isNotEmpty()) out.add(Part(words, null))
            line.clear()
            check = null
        }
        var at = 0
        for (m in element.findAll(body)) {
            line.append(body, at, m.range.first)
            at = m.range.last + 1
            val g = m.groupValues
            val form = forms.findAll(body).firstOrNull { m.range.first in it.range }
            when {
                m.groups[1] != null -> { flush(); out.add(Part(text(g[2]), { follow(view, resolve(page.url, unescape(g[1]))) })) }
                m.groups[3] != null -> {
                    flush()
                    val send = Regex("onclick=\"sendToApp\\('(\\w+)',(.*)\\)\"").find(g[3])
                    val type = attributes(g[3])["type"]?.lowercase() ?: "submit"
                    out.add(Part(text(g[4]), when {
                        send != null -> { { post(view, send.groupValues[1], unescape(send.groupValues[2])) } }
                        form != null && type == "submit" -> { { submit(view, page, form, attributes(g[3])) } }
                        else -> null
                    }))
                }
                m.groups[5] != null -> {
                    val attrs = attributes(g[5])
                    when (attrs["type"]?.lowercase()) {
                        "hidden" -> Unit
                        "radio", "checkbox" -> { flush(); check = m }
                        "submit" -> { flush(); out.add(Part(attrs["value"] ?: "Submit", form?.let { f -> { submit(view, page, f, attrs) } })) }
                        else -> { flush(); out.add(field(page, m, attrs)) }
                    }
                }
                m.groups[6] != null -> { flush(); out.add(field(page, m, attributes(g[6]))) }
                g[9].lowercase() in setOf("p", "h1", "h2", "h3", "li", "tr", "br", "form", "div", "table") -> flush()
            }
        }
        line.append(body.substring(at))
        flush()
        return out.filter { it.text.isNotEmpty() }
    }

    /** A text field of the page (an input, a text area): its value, or its placeholder while empty; typing sets its value. */
    private fun field(page: Page, m: MatchResult, attrs: Map<String, String>): Part {
        val value = value(page, m)
        val shown = if (attrs["type"].equals("password", true)) "•".repeat(value.length) else value
        return Part(shown.ifEmpty { "[${attrs["placeholder"] ?: attrs["name"].orEmpty()}]" }, null) { page.values[m.range.first] = it }
    }

    private fun value(page: Page, m: MatchResult) =
        page.values[m.range.first] ?: if (m.groups[6] != null) unescape(m.groupValues[7]) else attributes(m.groupValues[5])["value"].orEmpty()

    private fun checked(page: Page, m: MatchResult) = page.checked[m.range.first] ?: ("checked" in attributes(m.groupValues[5]))

    /** A tap on a checkbox (it turns over) or a radio button (it is checked, the others of its name in its form are not). */
    private fun tick(page: Page, box: MatchResult) {
        val attrs = attributes(box.groupValues[5])
        if (!attrs["type"].equals("radio", true)) {
            page.checked[box.range.first] = !checked(page, box)
            return
        }
        val form = forms.findAll(page.body).firstOrNull { box.range.first in it.range }
        for (other in element.findAll(page.body)) {
            val o = attributes(other.groupValues[5])
            if (other.groups[5] != null && o["type"].equals("radio", true) && o["name"] == attrs["name"] &&
                forms.findAll(page.body).firstOrNull { other.range.first in it.range }?.range == form?.range) {
                page.checked[other.range.first] = other.range.first == box.range.first
            }
        }
    }

    /**
     * Sends [form] as its [button] submits it: its named fields that are not disabled (radio buttons and checkboxes when
     * checked), and the button's own name and value; a GET goes as a tapped link, a POST to the form's action (the page's
     * address without one).
     */
    private fun submit(view: WebView, page: Page, form: MatchResult, button: Map<String, String>) {
        val attrs = attributes(form.groupValues[1])
        val fields = ArrayList<Pair<String, String>>()
        for (m in element.findAll(page.body)) {
            if (m.range.first !in form.range || m.groups[5] == null && m.groups[6] == null) continue
            val a = attributes(m.groupValues[5] + m.groupValues[6])
            val name = a["name"] ?: continue
            val type = a["type"]?.lowercase()
            when {
                "disabled" in a || type == "submit" -> Unit
                type == "radio" || type == "checkbox" -> if (checked(page, m)) fields.add(name to (a["value"] ?: "on"))
                else -> fields.add(name to value(page, m))
            }
        }
        button["name"]?.let { fields.add(it to button["value"].orEmpty()) }
        val data = fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
        val action = resolve(page.url, attrs["action"].orEmpty())
        val method = if (attrs["method"].equals("post", true)) "POST" else "GET"
        println("[device] (the page sends its form: $method $action${if (data.isEmpty()) "" else " with $data"})")
        if (method == "POST") go(view, page.load, action, data, emptyMap())
        else follow(view, action.substringBefore('?') + "?" + data)
    }

    private fun unescape(s: String) = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

    private fun resolve(base: String, href: String) = URL(URL(base), href).toString()

    private fun request(url: String, redirect: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = !redirect
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A tapped link: the app's client may take it (it opens a screen); else the web view loads it. */
    private fun follow(view: WebView, url: String) {
        val client = Shadows.shadowOf(view).webViewClient
        if (client == null || !client.shouldOverrideUrlLoading(view, request(url, redirect = false))) view.loadUrl(url)
    }

    /** The page's sendToApp(type, data): its data (a script object) as JSON, posted to the app's bridge. */
    private fun post(view: WebView, type: String, data: String) {
        val json = data.replace(Regex("([{,])\\s*([A-Za-z_]\\w*)\\s*:"), "$1\"$2\":")
        val bridge = Shadows.shadowOf(view).getJavascriptInterface("lokalnieMobileApp")
            ?: throw IllegalStateException("The page's web view has no lokalnieMobileApp bridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"type":"$type","data":$json}""")
    }
}
