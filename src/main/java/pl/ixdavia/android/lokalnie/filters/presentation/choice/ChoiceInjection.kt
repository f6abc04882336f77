package pl.ixdavia.android.lokalnie.filters.presentation.choice

import app.di.AppComponent
import app.di.analyticsSink
import app.list.ShowElevationOnScrollBehavior
import app.list.TypedListConfig
import app.usecase.ListingTrackingUseCase
import filters.choice.ChoiceViewModel
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl

/**
 * FeatureComponent.injectChoiceFragment with its branch 18 (ChoiceViewModel.Factory), over the application component:
 * the screen's tracking on the analytics sink, the search card's elevation behaviour.
 */
fun injectChoiceScreen(appComponent: AppComponent, fragment: ChoiceFragment) {
    fragment.viewModelFactory = object : ChoiceViewModel.Factory {
        override fun create(parameter: SelectableParameterData): ChoiceViewModel =
            ChoiceViewModel(parameter, ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())))
    }
    fragment.presenterFactory = TypedListConfig()
    fragment.showElevationOnScrollBehavior = ShowElevationOnScrollBehavior()
}
