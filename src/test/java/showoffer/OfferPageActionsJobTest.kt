package showoffer

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The offer page's actions for the signed-in buyer marek: the header's follow button follows the offer on the backend
 * stand-in (the page opened again shows it followed); the page's "Kup teraz" link opens the checkout (BuyFragment) and a
 * link to the buyer's conversation opens it in the Messages tab, and so does the page's chat button (its bridge event).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OfferPageActionsJobTest {
    // Compose frames run on the clock: a stalled dispatcher of an earlier test left Compose lists undrawn.
    @get:Rule val frames = stub.compose.ComposeFramesRule()


    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private fun offerIntent(slug: String) = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl()}/oferta/$slug?entry_point=listing_search"))
        .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    private fun page(activity: MainActivity, screen: Screen): HybridShowOfferFragment {
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HybridShowOfferFragment
        JobSteps.idleUntil(screen) { page.showOfferViewModel.state.value.offerDetails != null && shadowOf(page.binding.webview).lastLoadedUrl != null }
        return page
    }

    @Test
    fun theBuyerFollowsTheOfferFromItsHeader() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "marek", "marek123")
        Robolectric.buildActivity(MainActivity::class.java, offerIntent("macbook-air-m1")).setup().use { controller ->
            val screen = Screen(controller.get())
            val page = page(controller.get(), screen)
            assertTrue(!page.binding.followButton.isSelected)
            page.binding.followButton.performClick()
            JobSteps.idleUntil(screen) { page.binding.followButton.isSelected && page.binding.followFab.isSelected }
        }
        // The backend keeps it: the page opened again shows the offer followed.
        Robolectric.buildActivity(MainActivity::class.java, offerIntent("macbook-air-m1")).setup().use { controller ->
            val screen = Screen(controller.get())
            val page = page(controller.get(), screen)
            JobSteps.idleUntil(screen) { page.binding.followButton.isSelected }
        }
    }

    /**
     * Taps [address] on the offer page of [slug] (the web view asks its client whether to load it) and follows the link
     * the app starts: MainActivity in a new task, whose navigation restarts the task with it and opens it as its deep
     * link on [destination], where [check] runs.
     */
    private fun tapLinkOnOfferPage(
        slug: String, address: String, destinations: Set<Int>, tap: (WebView) -> Unit = { tapLink(it, address) }, check: (MainActivity, Screen) -> Unit,
    ) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "marek", "marek123")
        var link: Intent? = null
        var shown: CharSequence? = null
        Robolectric.buildActivity(MainActivity::class.java, offerIntent(slug)).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            val webView = page(activity, screen).binding.webview
            shadowOf(activity).clearNextStartedActivities()
            shadowOf(app).clearNextStartedActivities()
            tap(webView)
            JobSteps.idleUntil(screen) { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { link = it } != null }
            assertEquals(address, link!!.dataString)
        }
        for (attempt in 1..2) {
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                // marek has no GDPR consents yet: their dialog may open over the screen.
                if (destinations.any { runCatching { activity.navController.getBackStackEntry(it) }.isSuccess }) return check(activity, Screen(activity))
                shown = activity.navController.currentDestination?.displayName
                link = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
        }
        assertEquals("the screen of $address", shown)
    }

    /**
     * A link to an offer the backend stand-in does not have: the offer's query fails, so the page shows the error panel
     * instead of the offer; its retry asks for the offer again and reloads the page (the offer is still missing: the panel stays).
     */
    @Test
    fun anOfferTheBackendLacksShowsTheErrorPanelAndItsRetryAsksAgain() {
        JobSteps.serviceGuideSeen(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(MainActivity::class.java, offerIntent("nie-ma-takiej-oferty")).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HybridShowOfferFragment
            val title = activity.getString(R.string.ui_unknown_error_title)
            JobSteps.idleUntil(screen) { page.binding.errorContainer.isVisible && title in JobSteps.texts(page.binding.placeholderError) }
            assertEquals(null, page.showOfferViewModel.state.value.offerDetails)
            val web = shadowOf(page.binding.webview)
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/oferta/nie-ma-takiej-oferty"))
            page.binding.webview.loadUrl("about:blank") // marks the load before the retry
            JobSteps.buttonIn(page.binding.placeholderError)!!.performClick()
            JobSteps.idleUntil(screen) { web.lastLoadedUrl.endsWith("/oferta/nie-ma-takiej-oferty") }
            JobSteps.idleUntil(screen) { page.binding.errorContainer.isVisible && title in JobSteps.texts(page.binding.placeholderError) }
        }
    }

    /** The web view asks its client whether to load [address], as a tapped link makes it do. */
    private fun tapLink(webView: WebView, address: String) {
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(address)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun theBuyNowLinkOfTheOfferPageOpensTheCheckout() {
        val checkout = "${backend.baseUrl()}/zamowienie/macbook-air-m1"
        tapLinkOnOfferPage("macbook-air-m1", checkout, setOf(R.id.menu_cart_button)) { activity, screen ->
            val buy = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            val web = shadowOf(buy.requireView().findViewById<WebView>(pl.ixdavia.android.lokalnie.corewebview.R.id.webView))
            JobSteps.idleUntil(screen) { web.lastLoadedUrl != null }
            assertEquals(checkout, web.lastLoadedUrl)
        }
    }

    /** A link to the buyer's conversation about the offer (the router's chat path) opens that conversation in the Messages tab. */
    @Test
    fun theConversationLinkOfTheOfferPageOpensTheConversation() {
        tapLinkOnOfferPage("iphone-12-64gb", "${backend.baseUrl()}/wiadomosci/cv1", setOf(R.id.chat_navigation, R.id.chatConversationFragment)) { activity, screen ->
            JobSteps.idleUntil(screen) {
                runCatching { activity.navController.getBackStackEntry(R.id.chatConversationFragment) }.isSuccess &&
                    screen.texts().any { "iPhone 12 64GB czarny" in it }
            }
        }
    }

    /**
     * The offer page's "Napisz do sprzedającego" posts openChatConversation with the buyer's conversation about the offer
     * through the page's bridge (lokalnieMobileApp.postMessage, as the stand-in page's sendToApp does): the app opens that
     * conversation in the Messages tab.
     */
    @Test
    fun theChatButtonOfTheOfferPageOpensTheConversationWithTheSeller() {
        val html = offers.TradeSteps.pageAs(backend, "marek", "marek123", backend.baseUrl() + "/oferta/iphone-12-64gb")
        val button = Regex("""sendToApp\('openChatConversation',\{conversationId:(?:"|&quot;)([^"&]+)(?:"|&quot;)\}\)">Napisz do sprzedającego""").find(html)
        val conversationId = requireNotNull(button) { html }.groupValues[1]
        tapLinkOnOfferPage(
            "iphone-12-64gb", "${backend.baseUrl()}/wiadomosci/$conversationId", setOf(R.id.chat_navigation, R.id.chatConversationFragment),
            tap = { webView ->
                val bridge = shadowOf(webView).getJavascriptInterface("lokalnieMobileApp")
                bridge.javaClass.getMethod("postMessage", String::class.java)
                    .invoke(bridge, """{"type":"openChatConversation","data":{"conversationId":"$conversationId"}}""")
            },
        ) { activity, screen ->
            JobSteps.idleUntil(screen) {
                runCatching { activity.navController.getBackStackEntry(R.id.chatConversationFragment) }.isSuccess &&
                    screen.texts().any { "iPhone 12 64GB czarny" in it }
            }
        }
    }
}
