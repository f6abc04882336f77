package showoffer

import android.net.Uri
import androidx.activity.ComponentActivity
import app.links.CustomTabsLauncher
import app.navigation.NavigationDestination
import app.render.ExcludedWebViewPathsFetcher
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironmentProvider
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferWebViewRouter
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage

/** The offer page's web-view router: which addresses its web view loads and which the app opens instead. */
@RunWith(RobolectricTestRunner::class)
class OfferPageRoutingTest {
    private val web = "https://lokalnie.test"
    private val opened = mutableListOf<NavigationDestination>()

    private val router = run {
        // Links the app has no screen for (here: all) come back to the web views.
        val navigator = offers.TradeSteps.recordingNavigator(web, opened)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        HybridShowOfferWebViewRouter(
            navigator,
            GetEnvironmentTypeWorker(DefaultSource()).apply { environmentPreferences = ApiEnvironmentProvider() },
            ExcludedWebViewPathsFetcher(RemoteConfigProvider.createRepository(com.squareup.moshi.Moshi.Builder().build(), LocalRemoteConfigStorage())),
            object : Logger { override fun log(message: String) = Unit },
            CustomTabsLauncher(activity, activity.lifecycle),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    private fun handles(url: String) = runBlocking { router.shouldHandleUrl(Uri.parse(url), null) }

    @Test
    fun theOffersPageAndTheLoginRedirectLoadInThePageOtherPagesOpenAsLinks() {
        router.loadUrl("$web/oferta/macbook-air-m1")
        assertFalse(handles("$web/oferta/macbook-air-m1"))
        assertFalse(handles("$web/logowanie?origin_url=$web/oferta/macbook-air-m1"))
        assertTrue(opened.isEmpty())

        // A page of the site the base client leaves to the web view is opened as a link; failing that, in the default web view.
        assertTrue(handles("$web/pomoc"))
        val link = opened.single() as NavigationDestination.OpenDeepLinkDestination
        assertEquals("$web/pomoc", link.url)
        link.fallback()
        assertEquals(NavigationDestination.DefaultWebViewDestination("$web/pomoc"), opened.last())
    }
}
