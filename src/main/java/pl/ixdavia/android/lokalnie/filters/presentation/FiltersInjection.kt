package pl.ixdavia.android.lokalnie.filters.presentation

import app.apollo.ApolloClientHolder
import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.filters.data.ItemRepository
import app.filters.domain.SearchUseCase
import app.filters.listing.FiltersViewModel
import app.usecase.ListingTrackingUseCase
import filters.validation.NumericParser
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl

/**
 * FeatureComponent.injectFiltersFragment with its branch 17 (FiltersViewModelFactory), over the application component:
 * the category's filter parameters through the app's Apollo client, the validator with its own NumericParser, the
 * screen's tracking on the analytics sink.
 */
fun injectFiltersScreen(appComponent: AppComponent, fragment: FiltersFragment) {
    fragment.viewModelFactory = object : FiltersViewModel.FiltersViewModelFactory {
        override fun create(focusOnPriceRange: Boolean, sharedParams: SharedListingParamsViewModel): FiltersViewModel =
            FiltersViewModel(
                SearchUseCase(ItemRepository(ApolloClientHolder(appComponent.apolloClient.get()))),
                FiltersValidator(NumericParser()),
                ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())),
                focusOnPriceRange,
                sharedParams,
            )
    }
}
