/*
 * Runs the app's MainApplication under Robolectric against one backend shared by the whole class.
 * The first test marks onboarding as shown, then logs in through the DI use cases before any
 * activity exists. It then starts MainActivity and polls until navigation reaches gdprFragment.
 * Next it digs the GdprWebViewFragment out of the nested fragment managers and waits for its web
 * view to load a URL. Finally it passes the web client a "closed" URL and expects navigation to
 * move on to key_bond. The second test signs in on the More tab and expects the dialog once the
 * tab bar goes to key_bond.
 */
package gdpr.webview

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The GDPR (cookies) dialog: a logged-in user whose consents the backend lacks gets it over the first
 * tab, with the cookies page of the web address in its web view; the page's "closed" address closes it. A login while
 * the app runs brings it on the next tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class GdprDialogJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /**
     * Polls up to 400 times, draining the main looper and then sleeping 25 ms, so at least 10 s of
     * sleep before failing; the sleep gives work on other threads (network calls) time to post
     * back.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("the GDPR dialog did not get there")
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when the
     * tree has none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `a user without consents gets the cookies page, which closes the dialog`() {
        // commit() writes synchronously, so the flag is stored before MainActivity is built and
        // reads it.
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        // Both use cases run to their first emission before the activity starts; if login gives
        // null or any non-Success result, the cast throws and the test fails.
        runBlocking {
            val login = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params("marek", "marek123")).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(login.sessionToken)).first()
        }
        // use closes the activity controller when the block ends, even if an assert fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idleUntil { activity.navController.currentDestination?.id == R.id.gdprFragment }
            // Assigned inside the polling lambda below; by the time that loop returns, it holds
            // the fragment found.
            lateinit var page: GdprWebViewFragment
            idleUntil {
                // The primary navigation fragment's last child is the current destination, which
                // holds the web-view fragment under the tag. The check passes only once that
                // fragment's web view has loaded some URL.
                val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
                (host.childFragmentManager.findFragmentByTag("gdpr_web_view_fragment_tag") as? GdprWebViewFragment)
                    ?.also { page = it }?.view?.let(::webView)?.let { shadowOf(it).lastLoadedUrl } != null
            }
            val url = shadowOf(webView(page.requireView())!!).lastLoadedUrl
            assertTrue(url, url.endsWith("/webview/cookies-dialog"))

            // shouldHandleUrl suspends, hence runBlocking; true means the client took the "closed"
            // address itself instead of loading it.
            assertTrue(runBlocking { (page.handler as BaseWebViewClient).shouldHandleUrl(Uri.parse("$url?closed=true"), null) })
            idleUntil { activity.navController.currentDestination?.id != R.id.gdprFragment }
            // Closing the dialog lands on key_bond.
            assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun `a user logging in on the More tab gets the dialog on going Home`() = JobSteps.startApp { activity, _ ->
        activity.binding.bottomNavigation.selectedItemId = R.id.moreFragment
        // Lets the More tab settle before signing in, so the login happens while that tab is
        // shown.
        shadowOf(Looper.getMainLooper()).idle()
        JobSteps.signIn(app, "marek", "marek123")
        activity.binding.bottomNavigation.selectedItemId = R.id.key_bond
        // Only polls; the test fails through idleUntil's fail() if gdprFragment never becomes the
        // destination.
        idleUntil { activity.navController.currentDestination?.id == R.id.gdprFragment }
    }
}
