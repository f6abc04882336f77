package offers

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.login.LoginResultContract
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.di.remoteConfigService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.device.Screen

/**
 * Steps the offer, checkout and selling tests share (beside main/JobSteps): wait on a view model, open anna's Sell tab,
 * read a page as a user, and a navigator that records where a web-view router sends.
 */
object TradeSteps {

    /** Runs the main looper until [condition] holds, at most 10 s; fails when it never does. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** A session store with [user] signed in (null: signed out), as the app's session repository hands it to the use cases. */
    fun session(user: String?): SessionRepository = object : SessionRepository {
        override fun getSessionToken() = Session(user != null, user)
        override fun getSessionActive(): Flow<Session> = flowOf(Session(user != null, user))
        override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
        override suspend fun clearSessionState() = Unit
        override suspend fun clearSession() = Unit
    }

    /** The texts of the shown text views in [view], in order. */
    fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Signs anna (the seller) in and runs [block] on a new MainActivity on its Sell tab, opened once the app has its remote
     * config from the backend (the tab reads its Lanralix flag and Smart! address as it loads).
     */
    inline fun onAnnasSellTab(block: (ActivityController<MainActivity>, MainActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            JobSteps.idleUntil(Screen(activity)) { app.appComponent.remoteConfigService.get().getBoolean("mobile_lanralix_native") }
            activity.binding.bottomNavigation.selectedItemId = R.id.sellingFragment
            block(controller, activity)
        }
    }

    /**
     * On anna's Sell tab, steps the list (its orders card is further down) until her sale to Marek shows, taps it and
     * waits for the order details page to load; gives its web view.
     */
    fun openMareksOrder(activity: MainActivity): WebView {
        val screen = Screen(activity)
        scrollUntil(activity) { viewWithText(it, "Marek") != null }
        var row = viewWithText(activity.findViewById<RecyclerView>(R.id.recyclerView)!!, "Marek")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        JobSteps.idleUntil(screen) { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        return webView(activity.window.decorView)!!
    }

    /** Steps through the shown list (R.id.recyclerView) until [found] holds for it. */
    fun scrollUntil(activity: MainActivity, found: (RecyclerView) -> Boolean) {
        var step = 0
        JobSteps.idleUntil(Screen(activity)) {
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
            list?.adapter?.let { list.scrollToPosition(step++ % maxOf(1, it.itemCount)) }
            list != null && found(list)
        }
    }

    /** The first shown text view holding [text]. */
    fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.isShown && text in view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Follows [link] in [webView] as a tap on the page does: through its client's shouldOverrideUrlLoading. */
    fun tapLink(webView: WebView, link: Uri) {
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /**
     * Opens Smart! without limit (Lanralix) from anna's Sell tab: the Smart! card's Lanralix panel (there while the remote
     * config's mobile_lanralix_native is on) and its button, whose navigator brings MainActivity to the front with the
     * graph's action; runs [block] on the screen.
     */
    inline fun onAnnasLanralix(block: (MainActivity, Screen) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        onAnnasSellTab { controller, activity ->
            val screen = Screen(activity)
            scrollUntil(activity) { viewWithText(it, app.getString(R.string.selling_lanralix_disabled)) != null }
            screen.tap("#moreButton")
            JobSteps.idleUntil(screen) { shadowOf(app).peekNextStartedActivity() != null }
            controller.newIntent(shadowOf(app).nextStartedActivity)
            block(activity, screen)
        }
    }

    /** The page at [url] as the backend stand-in serves it to [login] (its pages take the app's bearer token); with [form], as it answers that form's post. */
    fun pageAs(backend: BackendRule, login: String, password: String, url: String, form: String? = null): String {
        val answer = JobSteps.post(backend, "/authentication/credentials/mobile/verification", """{"login":"$login","password":"$password"}""")
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(answer)!!.groupValues[1]
        val page = URL(url).openConnection() as HttpURLConnection
        page.setRequestProperty("Authorization", "Bearer $token")
        if (form != null) page.apply { requestMethod = "POST"; doOutput = true }.outputStream.use { it.write(form.toByteArray()) }
        return page.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Points the app's environment at [web] and gives a navigator that records in [opened] where it is sent. */
    fun recordingNavigator(web: String, opened: MutableList<NavigationDestination>): IntentNavigator {
        System.setProperty(ApiEnvironment.URL_PROPERTY, web)
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, "wss://lokalnie.test/socket")
        return object : IntentNavigator {
            // Links the app has no screen for (here: all) come back to the web views.
            override fun canHandle(uri: Uri) = false
            override fun createIntent(url: String) = Intent()
            override fun getShareHandler() = LoginResultContract()
            override fun navigate(destination: NavigationDestination, addToBackStack: Boolean) { opened += destination }
            override fun showFragment(fragment: Fragment) = Unit
        }
    }
}
