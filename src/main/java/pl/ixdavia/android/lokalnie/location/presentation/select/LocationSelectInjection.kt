package pl.ixdavia.android.lokalnie.location.presentation.select

import app.di.AppComponent
import app.di.analyticsSink
import app.usecase.ListingTrackingUseCase
import location.select.LastSelectedLocationRepository
import location.select.LocationSelectViewModel
import location.select.SuggestionRepository
import location.storage.lastLocationStore
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl

/**
 * FeatureComponent.injectLocationSelect with its assisted view-model factory, over the application component: the
 * last chosen location from the app-wide store, the picker's tracking on the analytics sink.
 */
fun injectLocationSelectFragment(appComponent: AppComponent, fragment: LocationSelectFragment) {
    fragment.viewModelFactory = object : LocationSelectViewModel.Factory {
        override fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): LocationSelectViewModel {
            val store = appComponent.lastLocationStore.get()
            return LocationSelectViewModel(
                LastSelectedLocationRepository(store),
                SuggestionRepository(store),
                ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())),
                sharedListingParamsViewModel,
            )
        }
    }
}
