/*
 * Drives LocationSearchViewModel through a LastLocationStore whose search filters a fixed place
 * list by name prefix. A CompletableDeferred can hold back its answer for the phrase "Kr". The
 * first test races two phrases and checks that only the later answer reaches suggestions, then
 * that a phrase with no match sets notFoundLocality. The second test searches, picks a suggestion
 * through SelectSuggestionLambda run via withState, and checks that both the shared filters and
 * the store hold the pick.
 */
package locationsearch

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.usecase.ListingTrackingUseCase
import kotlinx.coroutines.CompletableDeferred
import location.storage.LastLocationStore
import location2.Location2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import tracking.AnalyticsSink

/** The location search's rules: the latest phrase wins over a search still running; a picked place is kept and filters the listing. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchViewModelTest {

    private val krakow = Location2("krakow", "Kraków", "Kraków", "małopolskie")
    private val krosno = Location2("krosno", "Krosno", "Krosno", "podkarpackie")

    /** "Kr" answers only when [slowAnswer] completes; any other phrase at once. */
    private class Store(val slowAnswer: CompletableDeferred<Unit>, val places: List<Location2>) : LastLocationStore {
        // saved starts as null, so load() reports no place until a pick saves one.
        var saved: Location2? = null
        override fun clear() { saved = null }
        override fun save(location: Location2) { saved = location }
        override fun load() = saved
        override suspend fun fetchLocations(phrase: String): List<Location2> {
            if (phrase == "Kr") slowAnswer.await()
            // The prefix match is case-sensitive. "Krak" gives only Kraków, "Kr" gives both
            // places, and "Xyz" gives none.
            return places.filter { it.name.startsWith(phrase) }
        }
    }

    private val sink = object : AnalyticsSink {
        override val environment = EnvironmentType.ALL
        override fun track(event: pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent) = Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewPhraseCancelsTheSearchStillRunning() {
        val slow = CompletableDeferred<Unit>()
        val store = Store(slow, listOf(krakow, krosno))
        val vm = LocationSearchViewModel(LocationSuggestionsUseCase(store), SaveLocationUseCase(store),
            ListingTrackingUseCase(ListingTrackerImpl(sink)), SharedListingParamsViewModel())
        // "Kr" suspends at await. "Krak" is sent while it waits, and slow completes only after
        // that, so the earlier search's answer arrives last.
        vm.searchLocations("Kr")
        idle()
        vm.searchLocations("Krak")
        idle()
        slow.complete(Unit)
        idle()
        // only Kraków: the slower "Kr" answer (Kraków and Krosno) never lands over it
        assertEquals(listOf(krakow), vm.state.value.suggestions)

        // No place name starts with "Xyz", so the search returns an empty list.
        vm.searchLocations("Xyz")
        idle()
        assertTrue(vm.state.value.notFoundLocality)
    }

    @Test
    fun aPickedPlaceFiltersTheListingAndIsKeptAsTheLastOne() {
        // CompletableDeferred(Unit) is already completed, so here even "Kr" would answer at once.
        val store = Store(CompletableDeferred(Unit), listOf(krakow, krosno))
        val shared = SharedListingParamsViewModel()
        val vm = LocationSearchViewModel(LocationSuggestionsUseCase(store), SaveLocationUseCase(store),
            ListingTrackingUseCase(ListingTrackerImpl(sink)), shared)
        vm.searchLocations("Kro")
        idle()
        // The lambda runs with the view model's current state on viewModelScope, which the "Kro"
        // search above has filled with Krosno. Without that search there would be nothing to pick.
        vm.withState(vm.viewModelScope, SelectSuggestionLambda(vm, "krosno"))
        idle()
        assertEquals(krosno, shared.state.value.values.basicFilters.location)
        assertEquals(krosno, store.load())
    }
}
