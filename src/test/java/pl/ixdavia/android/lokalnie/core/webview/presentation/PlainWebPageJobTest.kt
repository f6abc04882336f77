package pl.ixdavia.android.lokalnie.core.webview.presentation

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.mainview.MainActivityViewModel
import app.navigation.AppIntentNavigator
import app.navigation.NavigationDestination
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.MainActivity
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The plain web page as the app opens it: a link of the site that no screen of its own takes (a DefaultWebViewDestination,
 * e.g. a banner's or a chat's link) goes through the app's navigator to MainActivity, which shows it in the plain
 * session-aware web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PlainWebPageJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun aPlainLinkOfTheSiteOpensInThePlainWebPage() {
        val app = RuntimeEnvironment.getApplication()
        OnboardingPreferences(app).preferences.edit().putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        val page = "${backend.baseUrl()}/pomoc"
        AppIntentNavigator(app).navigate(NavigationDestination.DefaultWebViewDestination(page), false)
        // The navigator's intent is a new task: Navigation restarts MainActivity with a cleared task, which shows the page.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().use { assertTrue(it.get().isFinishing) }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.sessionAwareWebViewFragment, activity.navController.currentDestination?.id)
            val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as Fragment
            val web = shadowOf(fragment.requireView().findViewById<WebView>(pl.ixdavia.android.lokalnie.corewebview.R.id.webView))
            val end = System.currentTimeMillis() + 10_000
            while (web.lastLoadedUrl == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(page, web.lastLoadedUrl)
            // A frame of the page that goes to another address stays in its frame: the client leaves it to the web view
            // and loads nothing over the page.
            val frame = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("${backend.baseUrl()}/ramka")
                override fun isForMainFrame() = false
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            assertFalse(web.webViewClient.shouldOverrideUrlLoading(fragment.requireView().findViewById(pl.ixdavia.android.lokalnie.corewebview.R.id.webView), frame))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, web.lastLoadedUrl)
        }
    }
}
