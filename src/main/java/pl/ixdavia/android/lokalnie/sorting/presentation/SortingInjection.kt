package pl.ixdavia.android.lokalnie.sorting.presentation

import app.di.AppComponent
import app.di.locationProvider
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import sorting.domain.SortingUseCase
import sorting.presentation.SortingViewModel

/**
 * FeatureComponent.injectSortingFragment with its view-model factory (SwitchingProvider 39), over the application
 * component: the location for distance sorting comes from the app's location provider.
 */
fun injectSortingFragment(appComponent: AppComponent, fragment: SortingFragment) {
    fragment.viewModelFactory = object : SortingViewModel.Factory {
        override fun create(sortingMethod: SortingMethod, isDistanceFromAscendingSortingEnabled: Boolean): SortingViewModel {
            val locationProvider = appComponent.locationProvider.get()
            return SortingViewModel(SortingUseCase(locationProvider), locationProvider, sortingMethod, isDistanceFromAscendingSortingEnabled)
        }
    }
}
