package pl.ixdavia.android.lokalnie.location.presentation.search

import app.di.AppComponent
import app.di.analyticsSink
import app.list.ShowElevationOnScrollBehavior
import app.usecase.ListingTrackingUseCase
import location.storage.lastLocationStore
import locationsearch.LocationSearchViewModel
import locationsearch.LocationSuggestionsUseCase
import locationsearch.SaveLocationUseCase
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl

/**
 * FeatureComponent.injectLocationSearchFragment with its view-model factory, over the application component: the
 * place suggestions and the kept choice on the app-wide location store, the search's tracking on the analytics sink.
 */
fun injectLocationSearchFragment(appComponent: AppComponent, fragment: LocationSearchFragment) {
    fragment.showElevationOnScrollBehavior = ShowElevationOnScrollBehavior()
    fragment.viewModelFactory = LocationSearchViewModel.Factory { sharedListingParamsViewModel ->
        val store = appComponent.lastLocationStore.get()
        LocationSearchViewModel(
            LocationSuggestionsUseCase(store),
            SaveLocationUseCase(store),
            ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())),
            sharedListingParamsViewModel,
        )
    }
}
