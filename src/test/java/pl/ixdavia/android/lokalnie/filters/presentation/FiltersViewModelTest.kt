/*
 * Runs FiltersViewModel under Robolectric with MainApplication and a server managed by
 * BackendRule, building its use cases from the app component's Apollo client and analytics sink.
 * idleUntil advances the main looper until a state check passes, which the tests use to wait for
 * loading to finish. One test checks the loaded parameter names and category. The other checks
 * what accept writes into the shared listing params after a half-valid price range.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.apollo.ApolloClientHolder
import app.di.analyticsSink
import app.di.apolloClient
import app.filters.data.Decimals
import app.filters.data.ItemRepository
import app.filters.domain.SearchUseCase
import app.filters.listing.BasicFilters
import app.filters.listing.FiltersViewModel
import app.filters.listing.PriceRangeUpdate
import app.offer.Attribute
import app.usecase.ListingTrackingUseCase
import filters.validation.NumericParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl
import stub.backend.BackendRule

/**
 * The filters screen's view model over the backend stand-in: a category's parameters load and the screen leaves its
 * loading state; "show results" writes only the valid side of a half-valid price range into the listing's params.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FiltersViewModelTest {

    /**
     * A class rule, so one server serves both tests. JUnit needs it as a public static field,
     * hence JvmField in the companion.
     */
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /**
     * The same shared instance the view model receives here is what the second test reads after
     * accept.
     */
    private fun viewModel(shared: SharedListingParamsViewModel): FiltersViewModel {
        val app = ApplicationProvider.getApplicationContext<MainApplication>().appComponent
        return FiltersViewModel(
            SearchUseCase(ItemRepository(ApolloClientHolder(app.apolloClient.get()))),
            FiltersValidator(NumericParser()),
            ListingTrackingUseCase(ListingTrackerImpl(app.analyticsSink.get())),
            false,
            shared,
        )
    }

    /**
     * Runs at most 300 rounds, each advancing the main looper's clock by 50 ms (15 s of looper
     * time in all) and sleeping 20 ms. On timeout it returns silently, leaving the assertions that
     * follow to report the failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aCategorysParametersLoadAndTheScreenLeavesLoading() {
        // The shared params start in the c11 phones category, whose id must come through into the
        // view model's basic filters.
        val phones = CategoryNavigationArg("c11", "Telefony", null, null, true, 1, "c1", "Elektronika", emptyList(), emptyList(), emptyList())
        val model = viewModel(SharedListingParamsViewModel(phones))
        idleUntil { !model.state.value.progress && model.state.value.parameters.isNotEmpty() }
        assertFalse(model.state.value.progress)
        val names = model.state.value.parameters.map {
            when (it) {
                is Attribute.Range -> it.name
                is Attribute.Selectable -> it.name
            }
        }
        assertEquals(listOf("Marka", "Pamięć wbudowana"), names)
        assertEquals("c11", model.state.value.basicFilters.category?.id)
    }

    @Test
    fun showResultsKeepsOnlyTheValidSideOfThePriceRange() {
        val shared = SharedListingParamsViewModel()
        val model = viewModel(shared)
        idleUntil { !model.state.value.progress }
        // "abc" fails validation as the lower price and "500" passes as the upper one. After
        // accept, the shared range is expected to keep "500" and empty the invalid side, giving
        // PriceRange("", "500").
        val validation = FiltersValidator(NumericParser()).validate("abc", "500", Decimals.MIN_VALUE, Decimals.MAX_VALUE)
        model.dispatchAction(model.viewModelScope, PriceRangeUpdate("abc", "500", validation))
        model.accept()
        idleUntil { shared.state.value.values.basicFilters.priceRange.toValue == "500" }
        assertEquals(BasicFilters.PriceRange("", "500"), shared.state.value.values.basicFilters.priceRange)
    }
}
