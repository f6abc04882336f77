package pl.ixdavia.android.lokalnie.selling.presentation

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendServer

/**
 * The Sell tab as the bottom bar opens it: SellingFragment with its view model from the app's DI, showing the
 * signed-in seller anna's sections from the backend stand-in (statistics, Smart! plan, her offers, her orders).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SellTabJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty(ApiEnvironment.URL_PROPERTY, backend.baseUrl())
            System.setProperty(ApiEnvironment.WS_URL_PROPERTY, backend.subscriptionsUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(ApiEnvironment.URL_PROPERTY)
            System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signInAnna(app: MainApplication) {
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        runBlocking {
            val login = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params("anna", "anna123")).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(login.sessionToken)).first()
        }
    }

    /** Steps through the shown list (the screen's R.id.recyclerView) and collects its texts until [until] holds. */
    private fun listTexts(activity: MainActivity, until: (Set<String>) -> Boolean): Set<String> {
        val shown = mutableSetOf<String>()
        val end = System.currentTimeMillis() + 15_000
        var step = 0
        while (System.currentTimeMillis() < end && !until(shown)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView) ?: continue
            list.scrollToPosition(step++ % maxOf(1, list.adapter!!.itemCount))
            shown += texts(list)
        }
        return shown
    }

    @Test
    fun sellerSeesHerStatisticsOffersAndOrders() {
        signInAnna(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.binding.bottomNavigation.selectedItemId = R.id.sellingFragment
            val wanted = listOf("Twoje statystyki", "Aktywne ogłoszenia: 4", "My offers", "iPhone 12 64GB czarny", "See all orders")
            val shown = listTexts(activity) { it.containsAll(wanted) && "3 of 50" in it }
            assertTrue(shown.toString(), shown.containsAll(wanted))
            // Her Smart! plan: 3 of 50 transactions used.
            assertTrue(shown.toString(), "3 of 50" in shown)
        }
    }

    /** The orders card's "see all orders" opens the orders screen with her two sales (buyers Marek and Kasia). */
    @Test
    fun seeAllOrdersOpensTheOrdersScreen() {
        signInAnna(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.binding.bottomNavigation.selectedItemId = R.id.sellingFragment
            listTexts(activity) { "See all orders" in it }
            activity.findViewById<View>(R.id.secondButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.ordersFragment, activity.navController.currentDestination?.id)
            val shown = listTexts(activity) { t -> t.any { "Marek" in it } && t.any { "Kasia" in it } }
            assertTrue(shown.toString(), shown.any { "Marek" in it } && shown.any { "Kasia" in it })
        }
    }
}
