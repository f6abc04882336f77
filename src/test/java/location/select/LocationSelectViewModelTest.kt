/*
 * Builds LocationSelectViewModel on a real SharedListingParamsViewModel, an in-memory
 * LastLocationStore that starts out holding Poznań, and a tracker whose sink drops every event. It
 * then drives the view model only through selectRadius and selectLocation. Data flows both ways
 * through the shared view model: the tests write available radiuses into it and read back the
 * filters the picker wrote. After every call the test drains the main looper before it reads any
 * state.
 */
package location.select

import android.os.Looper
import app.text.SharedListingParamsViewState
import app.usecase.ListingTrackingUseCase
import location.select.LocationSelectItem.LocationItem.LocationLastSelectedItem
import location.select.LocationSelectItem.LocationItem.LocationWholePolandItem
import location.storage.LastLocationStore
import location2.Location2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl
import tracking.AnalyticsSink

/**
 * The location picker's rules: the radius chips come from the listing's answer; a tapped radius toggles; another place drops
 * the radius, and the whole country drops the place but keeps it as the last chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSelectViewModelTest {

    private val poznan = Location2("poznan", "Poznań", "Poznań", "wielkopolskie")

    /**
     * Both repositories share this store. Because saved starts as poznan, the view model finds
     * Poznań as the last selected location. Afterwards the test reads the store back through
     * load(). fetchLocations always answers with an empty list.
     */
    private val store = object : LastLocationStore {
        var saved: Location2? = poznan
        override fun clear() { saved = null }
        override fun save(location: Location2) { saved = location }
        override fun load() = saved
        override suspend fun fetchLocations(phrase: String) = emptyList<Location2>()
    }

    /**
     * Tracked events go nowhere. The sink only lets ListingTrackerImpl be built.
     */
    private val sink = object : AnalyticsSink {
        override val environment = EnvironmentType.ALL
        override fun track(event: pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent) = Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theListingsRadiusesAreOfferedAndATappedRadiusToggles() {
        val shared = SharedListingParamsViewModel()
        val vm = LocationSelectViewModel(LastSelectedLocationRepository(store), SuggestionRepository(store),
            ListingTrackingUseCase(ListingTrackerImpl(sink)), shared)
        idle()
        assertEquals(poznan, vm.state.value.lastSelectedLocation)
        // The radiuses are written into the shared state from outside the picker. After idling,
        // the picker's own state shows the same list.
        shared.reduce { state: SharedListingParamsViewState -> state.copy(availableRadiuses = listOf(5, 10, 25)) }
        idle()
        assertEquals(listOf(5, 10, 25), vm.state.value.availableRadiuses)

        // Choosing 10 sets it in both the picker state and the shared basic filters. Choosing 10 a
        // second time clears the shared radius back to null.
        vm.selectRadius(10)
        idle()
        assertEquals(10, vm.state.value.selectedRadius)
        assertEquals(10, shared.state.value.values.basicFilters.searchRadius)
        vm.selectRadius(10)
        idle()
        assertEquals(null, shared.state.value.values.basicFilters.searchRadius)
    }

    @Test
    fun anotherPlaceDropsTheRadiusAndTheWholeCountryDropsThePlace() {
        val krakow = Location2("krakow", "Kraków", "Kraków", "małopolskie")
        val shared = SharedListingParamsViewModel()
        // The shared filters start at Kraków with radius 10, so the checks below show that
        // choosing another place resets the radius.
        shared.update { copy(values = values.copy(basicFilters = values.basicFilters.copy(location = krakow, searchRadius = 10))) }
        val vm = LocationSelectViewModel(LastSelectedLocationRepository(store), SuggestionRepository(store),
            ListingTrackingUseCase(ListingTrackerImpl(sink)), shared)
        idle()

        vm.selectLocation(LocationLastSelectedItem("poznan", "Poznań", "Poznań", "wielkopolskie", false))
        idle()
        // Choosing Poznań replaces Kraków as the location and drops radius 10 to null.
        assertEquals(poznan, shared.state.value.values.basicFilters.location)
        assertEquals(null, shared.state.value.values.basicFilters.searchRadius)

        // The whole country clears the location in both the shared filters and the picker, yet the
        // store still returns Poznań afterwards.
        vm.selectLocation(LocationWholePolandItem())
        idle()
        assertEquals(null, shared.state.value.values.basicFilters.location)
        assertEquals(null, vm.state.value.selectedLocation)
        assertEquals(poznan, store.load())
    }
}
