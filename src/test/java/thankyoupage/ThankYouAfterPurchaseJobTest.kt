package thankyoupage

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di.remoteConfigService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * After a purchase the checkout's order summary opens the app's own thank-you page: the app fetches its remote config
 * from the backend on start ("mobile_typ_after_buy_native" is on there), and when the checkout's web view goes to the
 * summary of marek's paid order t2, ThankYouPageFragment shows that order. A cancelled payment's page finishes it again;
 * back from the page opens the bought offers in its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThankYouAfterPurchaseJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * Signs [login] in, opens the payment page [paymentId] in MainActivity and, as the payment's redirect does, its order
     * summary [transactionId]; runs [block] once the thank-you page shows [title].
     */
    private fun onThankYouPage(login: String, password: String, paymentId: String, transactionId: String, title: Int,
                               block: (ActivityController<MainActivity>, MainActivity, Screen) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, login, password)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl()}/lokalnie/platnosci/$paymentId")).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.menu_cart_button &&
                    app.appComponent.remoteConfigService.get().getBoolean("mobile_typ_after_buy_native")
            }
            val checkout = webView(activity.window.decorView)!!
            val summary = Uri.parse("${backend.baseUrl()}/zamowienie/platnosc/podsumowanie/$transactionId")
            shadowOf(checkout).webViewClient.shouldOverrideUrlLoading(checkout, object : WebResourceRequest {
                override fun getUrl() = summary
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.thankYouPageFragment && app.getString(title) in screen.texts()
            }
            block(controller, activity, screen)
        }
    }

    /** The activity the app's navigator started last, delivered to the running MainActivity (singleTask) as its new intent. */
    private fun ActivityController<MainActivity>.takeStartedActivity(screen: Screen) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.idleUntil(screen) { shadowOf(app).peekNextStartedActivity() != null }
        newIntent(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theOrderSummaryOpensTheThankYouPage() {
        // t2 is paid: the page shows the placed order.
        onThankYouPage("marek", "marek123", "pay2", "t2", R.string.lokalnie_thank_you_cancelled) { _, _, _ -> }
    }

    /** After "Anuluj płatność" the thank-you page's FINISH PURCHASE takes a tap and opens the payment page again. */
    @Test
    fun finishPurchaseOpensTheCancelledPaymentAgain() {
        // On the site as anna: the Samsung's checkout with "Kurier DPD", then "Anuluj płatność" on its payment page.
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
            .find(JobSteps.post(backend, "/authentication/credentials/mobile/verification", """{"login":"anna","password":"anna123"}"""))!!.groupValues[1]
        fun send(path: String, form: String) = (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $token")
            outputStream.use { it.write(form.toByteArray()) }
            getHeaderField("Location")
        }
        val payment = send("/zamowienie/samsung-galaxy-s21", "deliveryOptionId=d-courier").substringAfterLast('/')
        val order = send("/lokalnie/platnosci/$payment", "result=ERROR").substringAfterLast('/')
        onThankYouPage("anna", "anna123", payment, order, R.string.lokalnie_thank_you_loading_title) { controller, activity, screen ->
            screen.tap("Finish purchase")
            controller.takeStartedActivity(screen)
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.menu_cart_button &&
                    webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }.orEmpty().endsWith("/lokalnie/platnosci/$payment")
            }
        }
    }

    /** Back from the thank-you page shows the bought offers, which took its place: back from them leaves them. */
    @Test
    fun backFromTheThankYouPageShowsTheBoughtOffersInItsPlace() {
        onThankYouPage("marek", "marek123", "pay2", "t2", R.string.lokalnie_thank_you_cancelled) { controller, activity, screen ->
            activity.onBackPressedDispatcher.onBackPressed()
            controller.takeStartedActivity(screen)
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.sessionAwareWebViewFragment }
            activity.onBackPressedDispatcher.onBackPressed()
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id != R.id.sessionAwareWebViewFragment }
            assertEquals(R.id.menu_cart_button, activity.navController.currentDestination?.id)
        }
    }
}
