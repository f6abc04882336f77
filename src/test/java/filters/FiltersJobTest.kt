package filters

import android.os.Looper
import android.widget.EditText
import app.filters.adapter.SelectableViewHolder
import app.filters.listing.FilterItem
import app.filters.listing.FilterItem2
import listing.data.ListingItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.JobSteps.openSearchTab
import pl.ixdavia.android.lokalnie.main.JobSteps.startApp
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import pl.ixdavia.android.lokalnie.main.JobSteps.buttonIn
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import android.view.View
import androidx.core.view.isVisible
import stub.device.Screen

/**
 * The filters screen as the Search tab's listing opens it (its Filters button): FiltersFragment and the category picker
 * with their view models from the app's DI, fed from the backend stand-in; "Pokaż wyniki" writes the filters into the
 * listing, whose filter bar and offers follow them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FiltersJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    private fun openFilters(block: (MainActivity, Screen, ListingFragment) -> Unit) {
        startApp { activity, screen ->
            val listing = openSearchTab(activity)
            idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } }
            listing.binding.filtersBar.filters.performClick()
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.filtersFragment && "Pokaż wyniki" in screen.texts() }
            block(activity, screen, listing)
        }
    }

    private fun showResults(activity: MainActivity, screen: Screen) {
        screen.tap("Pokaż wyniki")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.searchListingFragment }
    }

    @Test
    fun aCategoryPickedOnTheFiltersScreenFiltersTheListing() = openFilters { activity, screen, listing ->
        screen.tap("Wszystkie kategorie")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.categoriesFragment && "Sport i turystyka" in screen.texts() }
        // A category with subcategories opens them; a leaf picks it and goes back to the filters.
        screen.tap("Sport i turystyka")
        idleUntil(screen) { "Rowery" in screen.texts() }
        // The row that picks the whole category names it (its string is pinned at the number the row asks for).
        assertTrue(screen.texts().toString(), "Wszystko w kategorii Sport i turystyka" in screen.texts())
        screen.tap("Rowery")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.filtersFragment && "Rowery" in screen.texts() }

        showResults(activity, screen)
        // The list is emptied before the category's offers come: wait for them.
        idleUntil(screen) { listing.binding.filtersBar.category.text == "Rowery" && screen.texts().none { it.startsWith("iPhone 12") } && screen.texts().any { it.startsWith("Rower miejski") } }
        val shown = screen.texts()
        assertFalse(shown.toString(), shown.any { it.startsWith("Kurtka") })
    }

    /** The category picker's categories fail to load: its panel's button closes the picker, back onto the filters. */
    @Test
    fun aCategoryPickerThatFailedClosesOntoTheFilters() = try {
        openFilters { activity, screen, _ ->
            backend.down()
            screen.tap("Wszystkie kategorie")
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.categoriesFragment }
            val picker = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<CategoriesFragment>().single()
            val panel = picker.requireView().findViewById<View>(R.id.placeholderError)!!
            idleUntil(screen) { panel.isVisible && buttonIn(panel) != null }
            buttonIn(panel)!!.performClick()
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.filtersFragment && "Pokaż wyniki" in screen.texts() }
        }
    } finally {
        backend.up()
    }

    @Test
    fun aPriceRangeSetOnTheFiltersScreenFiltersTheListing() = openFilters { activity, screen, _ ->
        val filters = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FiltersFragment>().single()
        // The price row lies below the window's height: scroll to it first.
        val rows = filters.binding.filters
        val pricePosition = (rows.adapter as FiltersFragment.FiltersAdapter).currentList.indexOfFirst { it is FilterItem.PriceRangeItem }
        rows.scrollToPosition(pricePosition)
        idleUntil(screen) { activity.findViewById<EditText>(R.id.rangeToInput) != null }
        activity.findViewById<EditText>(R.id.rangeToInput)!!.setText("400")
        idleUntil(screen) { filters.filtersViewModel.state.value.basicFilters.priceRange.toValue == "400" }

        showResults(activity, screen)
        // Up to 400 zł: Kurtka (350 zł) stays, iPhone 12 (1,450 zł) goes.
        idleUntil(screen) { screen.texts().any { it.startsWith("Kurtka") } && screen.texts().none { it.startsWith("iPhone 12") } }
        assertEquals(R.id.searchListingFragment, activity.navController.currentDestination?.id)
    }

    /** The condition chip "Bardzo dobry" (checkable) keeps the listing to offers in that condition. */
    @Test
    fun aConditionChipTickedFiltersTheListing() = openFilters { activity, screen, listing ->
        val filters = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FiltersFragment>().single()
        val rows = filters.binding.filters
        rows.scrollToPosition((rows.adapter as FiltersFragment.FiltersAdapter).currentList.indexOfFirst { it is FilterItem.OfferConditionGroupItem })
        idleUntil(screen) { "Bardzo dobry" in screen.texts() }
        screen.tap("Bardzo dobry")
        idleUntil(screen) { filters.filtersViewModel.state.value.basicFilters.offerConditions.isNotEmpty() }
        showResults(activity, screen)
        fun titles() = listing.listingViewModel.state.value.data.filterIsInstance<ListingItemData>().map { it.title }
        idleUntil(screen) { "iPhone 12 64GB czarny" in titles() && titles().none { it.startsWith("Samsung") } }
        assertFalse(titles().toString(), "Kurtka zimowa damska M" in titles())
    }

    /** A category's multi-choice parameter row opens its choices; the ticked choice comes back to the row and filters the listing. */
    @Test
    fun aChoiceTickedForAParameterFiltersTheListing() = openFilters { activity, screen, listing ->
        screen.tap("Wszystkie kategorie")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.categoriesFragment && "Moda" in screen.texts() }
        screen.tap("Moda")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.filtersFragment }
        val filters = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FiltersFragment>().single()
        // The filters' view is made anew when the choices close: read the list each time.
        fun rows() = filters.binding.filters
        fun sizeRow() = (rows().adapter as FiltersFragment.FiltersAdapter).currentList.indexOfFirst { it is FilterItem2.SelectableItem }
        idleUntil(screen) { sizeRow() >= 0 }
        // The parameters come last, below the window's height: scroll to the row first.
        rows().scrollToPosition(sizeRow())
        idleUntil(screen) { rows().findViewHolderForAdapterPosition(sizeRow()) != null }
        (rows().findViewHolderForAdapterPosition(sizeRow()) as SelectableViewHolder).binding.inputEditText.performClick()
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.choiceFragment && "XL" in screen.texts() }
        val choice = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ChoiceFragment>().single()
        assertEquals("Rozmiar", choice.binding.toolbar.title)
        screen.tap("M")
        idleUntil(screen) { "Wybrane (1)" in screen.texts() }
        screen.tap("Zastosuj")
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.filtersFragment }
        idleUntil(screen) {
            sizeRow() >= 0 && rows().also { it.scrollToPosition(sizeRow()) }
                .findViewHolderForAdapterPosition(sizeRow())?.let { (it as SelectableViewHolder).binding.inputEditText.text.toString() } == "M"
        }

        showResults(activity, screen)
        // Size M: Kurtka (m) stays, Buty trekkingowe (l) goes (the offers as the listing holds them: the filter bar's
        // second row pushes the cards below the window).
        fun titles() = listing.listingViewModel.state.value.data.filterIsInstance<ListingItemData>().map { it.title }
        idleUntil(screen) { listing.binding.filtersBar.category.text == "Moda" && titles() == listOf("Kurtka zimowa damska M") }
    }
}
