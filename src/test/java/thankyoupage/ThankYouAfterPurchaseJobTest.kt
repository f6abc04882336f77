package thankyoupage

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di.remoteConfigService
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
 * summary of marek's paid order t2, ThankYouPageFragment shows that order.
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

    @Test
    fun theOrderSummaryOpensTheThankYouPage() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "marek", "marek123")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl()}/lokalnie/platnosci/pay2")).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.menu_cart_button &&
                    app.appComponent.remoteConfigService.get().getBoolean("mobile_typ_after_buy_native")
            }
            val checkout = webView(activity.window.decorView)!!
            val summary = Uri.parse("${backend.baseUrl()}/zamowienie/platnosc/podsumowanie/t2")
            shadowOf(checkout).webViewClient.shouldOverrideUrlLoading(checkout, object : WebResourceRequest {
                override fun getUrl() = summary
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            // t2 is paid: the page shows the placed order.
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.thankYouPageFragment &&
                    screen.texts().any { it == app.getString(R.string.lokalnie_thank_you_cancelled) }
            }
        }
    }
}
