package listing.search.presentation

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import pl.ixdavia.android.lokalnie.uilisting.R as UiListingR
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The Search tab as the app opens it from the bottom bar: ListingFragment with its view models from the
 * app's DI, fed from the backend stand-in; a phrase typed on the search screen narrows the offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SearchTabJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15_000
        var shown = texts(root)
        while (System.currentTimeMillis() < end && !done(shown)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            shown = texts(root)
        }
        return shown
    }

    private fun openSearchTab(block: (MainActivity, ListingFragment) -> Unit) {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.binding.bottomNavigation.selectedItemId = R.id.listing_nav_graph
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.searchListingFragment, activity.navController.currentDestination?.id)
            val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<ListingFragment>().single()
            block(activity, fragment)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A tap on the listing's search field opens the search screen; the typed phrase goes back to the listing. */
    private fun search(activity: MainActivity, fragment: ListingFragment, phrase: String) {
        fragment.binding.searchView.editText.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchFragment, activity.navController.currentDestination?.id)
        val input = activity.findViewById<EditText>(R.id.search_input)!!
        input.setText(phrase)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The phrase goes into the search history (Room) first, then the screen closes.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && activity.navController.currentDestination?.id != R.id.searchListingFragment) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(R.id.searchListingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun searchTabShowsOffersAndNarrowsThemToAPhrase() = openSearchTab { activity, fragment ->
        val root = activity.window.decorView
        // No phrase: the listing shows the backend's offers.
        var shown = waitFor(root) { s -> s.any { it.startsWith("iPhone 12") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("iPhone 12") })

        search(activity, fragment, "rower")
        shown = waitFor(root) { s -> s.any { it.startsWith("Rower") } && s.none { it.startsWith("Sofa") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("Rower miejski") })
        assertFalse(shown.toString(), shown.any { it.startsWith("Sofa") || it.startsWith("iPhone 12") })
    }

    @Test
    fun aPhraseWithoutOffersShowsTheNoResultsPanel() = openSearchTab { activity, fragment ->
        val root = activity.window.decorView
        waitFor(root) { s -> s.any { it.startsWith("iPhone 12") } }
        search(activity, fragment, "hulajnoga")
        // An empty page is a not-found error for the phrase (ListingCollector, ResultStateUpdate), not an empty list.
        val shown = waitFor(root) { s -> s.contains("Brak wyników dla „hulajnoga”") }
        assertTrue(shown.toString(), shown.contains("Brak wyników dla „hulajnoga”"))
        assertFalse(shown.toString(), shown.any { it.startsWith("iPhone 12") })
    }

    /** The sorting line opens the sorting sheet; a chip closes it and the listing comes back in the new order. */
    @Test
    fun aSortingChipClosesTheSheetAndReordersTheOffers() = openSearchTab { activity, fragment ->
        val root = activity.window.decorView
        // Newest first (default): among the promoted offers, Kurtka (March 5) comes before iPhone 12 (March 1).
        var shown = waitFor(root) { s -> s.any { it.startsWith("iPhone 12") } && s.any { it.startsWith("Kurtka") } }
        assertTrue(shown.toString(), shown.indexOfFirst { it.startsWith("Kurtka") } < shown.indexOfFirst { it.startsWith("iPhone 12") })
        fragment.binding.sortingLayoutRoot.sortingButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.sortingFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<SortingFragment>().single()
        sheet.requireView().findViewById<View>(UiListingR.id.sort_price_descending)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchListingFragment, activity.navController.currentDestination?.id)
        // Price descending: iPhone 12 (1,450 zł) now comes before Kurtka (350 zł).
        shown = waitFor(root) { s -> s.indexOfFirst { it.startsWith("iPhone 12") } in 0 until s.indexOfFirst { it.startsWith("Kurtka") } }
        assertTrue(shown.toString(), shown.indexOfFirst { it.startsWith("iPhone 12") } in 0 until shown.indexOfFirst { it.startsWith("Kurtka") })
    }
}
