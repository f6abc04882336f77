package listing.search.presentation

import android.os.Looper
import app.listing.search.FollowingOffersStateUpdate
import app.listing.search.ListingViewState
import app.tracking.following.FollowingOfferState
import java.math.BigDecimal
import listing.data.ListingAdvertData
import listing.data.Location
import listing.data.Photo
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.util.Base64
import kotlinx.coroutines.runBlocking
import listing.data.PageInfo
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.texts
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import pl.ixdavia.android.lokalnie.uilisting.R as UiListingR
import org.junit.ClassRule
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule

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
        val backend = StoppableBackendRule()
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

    private fun openSearchTab(block: (MainActivity, ListingFragment) -> Unit) = JobSteps.startApp { activity, _ ->
        val fragment = JobSteps.openSearchTab(activity)
        assertEquals(R.id.searchListingFragment, activity.navController.currentDestination?.id)
        block(activity, fragment)
        shadowOf(Looper.getMainLooper()).idle()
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
        JobSteps.idleUntil(Screen(activity)) { activity.navController.currentDestination?.id == R.id.searchListingFragment }
    }

    @Test
    fun searchTabShowsOffersAndNarrowsThemToAPhrase() = openSearchTab { activity, fragment ->
        val root = activity.window.decorView
        // No phrase: the listing shows the backend's offers.
        var shown = waitFor(root) { s -> s.any { it.startsWith("iPhone 12") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("iPhone 12") })
        // A next page goes after the offers shown: cut to the first offer, the listing loads the ones after it below it.
        val vm = fragment.listingViewModel
        val offers = vm.state.value.data
        runBlocking { vm.setState { copy(data = offers.take(1), pageInfo = PageInfo(Base64.getEncoder().encodeToString("cursor:0".toByteArray()), true, false)) } }
        vm.loadNextPage()
        JobSteps.idleUntil(Screen(activity)) { vm.state.value.data.size == offers.size }
        assertEquals(offers, vm.state.value.data)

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

    /**
     * A suggestion with its category and no offers: the panel offers to clear the filters; its "Wyczyść filtry" searches the phrase
     * alone (the bar's category goes, and the panel no longer asks to clear filters).
     */
    @Test
    fun theNoResultsPanelsClearFiltersSearchesThePhraseAlone() = openSearchTab { activity, fragment ->
        val screen = Screen(activity)
        JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } }
        fragment.binding.searchView.editText.requestFocus()
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.searchFragment }
        activity.findViewById<EditText>(R.id.search_input)!!.setText("rower")
        JobSteps.idleUntil(screen) { "rowery w kategorii Rowery" in screen.texts() }
        screen.tap("rowery w kategorii Rowery")
        JobSteps.idleUntil(screen) { "Brak wyników dla „rowery”" in screen.texts() && "Spróbuj zmienić lub wyczyścić filtry." in screen.texts() }
        assertEquals("Rowery", fragment.binding.filtersBar.category.text.toString())
        screen.tap("Wyczyść filtry")
        JobSteps.idleUntil(screen) { "Brak wyników dla „rowery”" in screen.texts() && "Spróbuj zmienić lub wyczyścić filtry." !in screen.texts() }
        assertFalse(activity.findViewById<View>(R.id.clearFiltersButton)?.isVisible == true)
    }

    /**
     * No phrase, no category or location, a price that finds nothing: the listing's no-results panel with its
     * "Wyczyść filtry" (no blank second button), which lists the offers again.
     */
    @Test
    fun aPriceWithoutOffersShowsTheNoResultsPanelWhoseClearFiltersListsTheOffers() = openSearchTab { activity, fragment ->
        val screen = Screen(activity)
        JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } }
        // The price chip opens the filters screen; up to 150 zł finds none of the backend's offers.
        fragment.binding.filtersBar.price.performClick()
        JobSteps.idleUntil(screen) { "Pokaż wyniki" in screen.texts() }
        val filters = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FiltersFragment>().single()
        screen.scroll("#rangeToInput")
        screen.type("#rangeToInput", "150")
        JobSteps.idleUntil(screen) { filters.filtersViewModel.state.value.basicFilters.priceRange.toValue == "150" }
        screen.tap("Pokaż wyniki")
        val title = activity.getString(UiListingR.string.listing_no_results_title)
        JobSteps.idleUntil(screen) { title in screen.texts() && "Spróbuj zmienić lub wyczyścić filtry." in screen.texts() && "Wyczyść filtry" in screen.texts() }
        assertFalse(activity.findViewById<View>(R.id.secondaryButton)!!.isShown)
        screen.tap("Wyczyść filtry")
        JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } && title !in screen.texts() }
    }

    /** The backend down: the listing's error panel stands in place of the offers; the backend back, its button loads them. */
    @Test
    fun aListingThatFailedShowsTheErrorPanelWhoseButtonLoadsItAgain() = try {
        backend.down()
        openSearchTab { activity, fragment ->
            val screen = Screen(activity)
            val panel = fragment.binding.placeholderError
            JobSteps.idleUntil(screen) { panel.isVisible && JobSteps.buttonIn(panel) != null }
            backend.up()
            JobSteps.buttonIn(panel)!!.performClick()
            JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } && !panel.isVisible }
        }
    } finally {
        backend.up()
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

    /** A follow update rewrites only the offer it names: the listing's adverts stay. */
    @Test
    fun aFollowUpdateKeepsTheListingsAdverts() {
        val advert = ListingAdvertData("ad1", "https://example.test/ad1", Photo("p"), BigDecimal.ONE, "Advert", Location("Poznań"))
        val updated = FollowingOffersStateUpdate(listOf(FollowingOfferState("o1", true)))(ListingViewState(data = listOf(advert)))
        assertEquals(listOf(advert), updated.data)
    }
}
