package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import navigation.OfferEvent
import homepage4.RestoreTabStateReducer
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class DefaultTabSelectHandler(
    private val fragment: HomepageFragment,
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.listingTabsViewModel
        // Applies the same rule as a tab tap to the LOCATION_ALL position: the near-me ordinal
        // asks for the location permission, and any other switches to that tab.
        val position = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal
        if (position == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal) {
            viewModel.launchSetEffect(viewModel.viewModelScope) {
                OfferEvent.RequestPermission
            }
        } else {
            viewModel.launchSetState(viewModel.viewModelScope, RestoreTabStateReducer(viewModel, position))
        }
    }
}
