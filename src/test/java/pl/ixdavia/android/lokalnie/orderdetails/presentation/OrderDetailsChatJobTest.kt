package pl.ixdavia.android.lokalnie.orderdetails.presentation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * The order details page's "Wiadomości": the seller anna opens her sale to Marek from the Sell tab's orders card; the
 * page's button posts openChatConversation with the order's conversation through the page's bridge, and the app opens
 * that conversation (its page address, in the Messages tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OrderDetailsChatJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun theMessagesButtonOfTheOrderDetailsOpensTheOrdersConversation() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        var link: Intent? = null
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            val screen = Screen(activity)
            val webView = offers.TradeSteps.openMareksOrder(activity)
            val page = offers.TradeSteps.pageAs(backend, "anna", "anna123", shadowOf(webView).lastLoadedUrl)
            val button = Regex("""sendToApp\('openChatConversation',\{conversationId:(?:"|&quot;)([^"&]+)(?:"|&quot;)\}\)">Wiadomości""").find(page)
            val conversationId = requireNotNull(button) { page }.groupValues[1]

            shadowOf(app).clearNextStartedActivities()
            val bridge = shadowOf(webView).getJavascriptInterface("lokalnieMobileApp")
            bridge.javaClass.getMethod("postMessage", String::class.java)
                .invoke(bridge, """{"type":"openChatConversation","data":{"conversationId":"$conversationId"}}""")
            idleUntil(screen) { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { link = it } != null }
            assertEquals("${backend.baseUrl()}/wiadomosci/$conversationId", link!!.dataString)
        }
        // MainActivity opens the conversation's address as its deep link (its navigation may first restart the task with
        // it): the conversation about the sold lamp.
        for (attempt in 1..2) {
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                if (runCatching { activity.navController.getBackStackEntry(R.id.chat_navigation) }.isSuccess) {
                    val screen = Screen(activity)
                    return idleUntil(screen) {
                        runCatching { activity.navController.getBackStackEntry(R.id.chatConversationFragment) }.isSuccess &&
                            screen.texts().any { "Lampa stojąca LED" in it }
                    }
                }
                link = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
        }
        fail("the conversation's address opened no conversation")
    }
}
