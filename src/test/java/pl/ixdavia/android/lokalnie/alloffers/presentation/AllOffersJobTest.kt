package pl.ixdavia.android.lokalnie.alloffers.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import org.junit.ClassRule
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import offers.TradeSteps
import app.hilt.ui.OffersFragment
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType

/**
 * My offers as the Sell tab opens them ("All offers"): AllOffersFragment with its active and finished tabs (OffersFragment,
 * view models from the app's DI), for the seller anna against the backend stand-in. Ending an offer from its actions sheet
 * moves it to the finished tab; deleting it there takes it off the list; Edit opens the sell form on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AllOffersJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    private fun texts(view: View) = offers.TradeSteps.shownTexts(view)

    /** Her active offers and their slugs. */
    private val slugs = mapOf("iPhone 12 64GB czarny" to "iphone-12-64gb", "MacBook Air M1 8/256" to "macbook-air-m1", "Krzesło dębowe, 4 sztuki" to "krzeslo-debowe",
        "Rower górski MTB 29" to "rower-gorski-mtb")

    private fun viewWithText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what(), condition())
    }

    /** Taps the first shown view with [text] or, when it takes no clicks, its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        var view = viewWithText(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the Sell tab, "All offers" on its offers card opens my offers (the list shows that card below the statistics and Smart! cards: step through it). */
    private fun openAllOffers(activity: MainActivity, root: View) {
        var step = 0
        waitFor({ texts(root).toString() }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.scrollToPosition(step++ % maxOf(1, it.adapter!!.itemCount)) }
            viewWithText(root, "All offers") != null
        }
        tap(root, "All offers")
    }

    /** The Sell tab's own offers card: an offer ended from its actions sheet shows the backend's message, and the tab reloads with one active offer less. */
    @Test
    fun sellerEndsAnOfferFromTheSellTab() {
        TradeSteps.onAnnasSellTab { _, activity ->
            val root = activity.window.decorView
            var step = 0
            val scroll = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.scrollToPosition(step++ % maxOf(1, it.adapter!!.itemCount)) } }
            val active = { texts(root).firstOrNull { it.startsWith("Aktywne ogłoszenia: ") }?.substringAfter(": ")?.toInt() }
            waitFor({ texts(root).toString() }) { scroll(); active() != null }
            val before = active()!!
            val offer = "Rower górski MTB 29"
            waitFor({ texts(root).toString() }) { scroll(); viewWithText(root, offer) != null }
            tap(root, offer)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "End the offer")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor({ texts(root).toString() }) { texts(root).any { "została zakończona" in it } }
            waitFor({ texts(root).toString() }) { scroll(); active() == before - 1 }
        }
    }

    @Test
    fun sellerEndsAnOfferFromItsActionsSheet() {
        TradeSteps.onAnnasSellTab { _, activity ->
            val root = activity.window.decorView
            openAllOffers(activity, root)
            assertEquals(R.id.allOffersFragment, activity.navController.currentDestination?.id)

            val offer = "iPhone 12 64GB czarny"
            waitFor({ texts(root).toString() }) { viewWithText(root, offer) != null }
            assertTrue(texts(root).containsAll(listOf("Active", "Finished")))
            tap(root, offer)
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            tap(sheet, "End the offer")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor({ texts(root).toString() }) { texts(root).any { "została zakończona" in it } }

            // The active tab reloads without it; the finished tab lists it once, beside the page it loads (which holds it too).
            waitFor({ texts(root).toString() }) { viewWithText(root, offer) == null }
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            waitFor({ texts(root).toString() }) { viewWithText(root, offer) != null }
            val finished = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<OffersFragment>().single { it.offersTabType() == OffersTabType.FINISHED }
            waitFor({ finished.offersViewModel.state.value.toString() }) { finished.offersViewModel.state.value.pageInfo != null }
            val titles = finished.offersViewModel.state.value.offers.map { it.title }
            assertEquals(titles.distinct(), titles)

            tap(root, offer)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor({ texts(root).toString() }) { "The offer was deleted" in texts(root) && viewWithText(root, offer) == null }
        }
    }

    /** Ending an offer whose request fails shows the generic error, and the offer stays among the active ones. */
    @Test
    fun anEndWhoseRequestFailsShowsTheErrorAndTheOfferStays() {
        TradeSteps.onAnnasSellTab { _, activity ->
            val root = activity.window.decorView
            openAllOffers(activity, root)
            waitFor({ texts(root).toString() }) { slugs.keys.any { viewWithText(root, it) != null } }
            val offer = slugs.keys.first { viewWithText(root, it) != null }
            tap(root, offer)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "End the offer")
            backend.failOnly("EndOffer")
            try {
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor({ texts(root).toString() }) { "Something went wrong. Try again." in texts(root) }
            } finally {
                backend.up()
            }
            assertTrue(texts(root).toString(), texts(root).none { "została zakończona" in it } && viewWithText(root, offer) != null)
        }
    }

    /** A first page that fails shows the error placeholder, not the empty tab's message; its button loads the offers. */
    @Test
    fun aFailedFirstPageShowsTheErrorWhoseButtonLoadsTheOffers() {
        TradeSteps.onAnnasSellTab { _, activity ->
            val root = activity.window.decorView
            backend.failOnly("ActiveOffers")
            try {
                openAllOffers(activity, root)
                waitFor({ texts(root).toString() }) { viewWithText(root, "Try again") != null }
                assertTrue(texts(root).toString(), "You have no active offers" !in texts(root))
            } finally {
                backend.up()
            }
            tap(root, "Try again")
            waitFor({ texts(root).toString() }) { slugs.keys.any { viewWithText(root, it) != null } }
        }
    }

    /** Edit in an active offer's actions sheet opens the sell form's host on that offer (through MainActivity's navigation). */
    @Test
    fun sellerEditsAnOfferFromItsActionsSheet() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        TradeSteps.onAnnasSellTab { controller, activity ->
            val root = activity.window.decorView
            openAllOffers(activity, root)
            // One of her active offers (other tests of this class end some): the one the tab shows first.
            waitFor({ texts(root).toString() }) { slugs.keys.any { viewWithText(root, it) != null } }
            val offer = slugs.keys.first { viewWithText(root, it) != null }
            tap(root, offer)
            shadowOf(app).clearNextStartedActivities()
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Edit")
            // The navigator hands the form's action to MainActivity's navigation, which starts the host.
            waitFor({ "no intent" }) { shadowOf(app).peekNextStartedActivity() != null }
            controller.newIntent(shadowOf(app).nextStartedActivity)
            waitFor({ "no form" }) { shadowOf(activity).peekNextStartedActivity()?.component?.className == FormActivity::class.java.name }
            val form = shadowOf(activity).nextStartedActivity
            assertEquals(FormActionNavigationArg.Edit(slugs.getValue(offer)), form.getParcelableExtra<FormActionNavigationArg>("form_action"))
        }
    }
}
