package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage.RequestLocationEffect
import homepage.TabSelectedState
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class DefaultTabSelectHandler(
    private val fragment: HomepageFragment,
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.homepageViewModel
        // Applies the same rule as a tab tap to the LOCATION_ALL position: the near-me ordinal
        // emits RequestLocationEffect, and any other sets TabSelectedState.
        val position = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal
        if (position == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal) {
            viewModel.launchSetEffect(viewModel.viewModelScope) {
                RequestLocationEffect
            }
        } else {
            viewModel.launchSetState(viewModel.viewModelScope) {
                TabSelectedState(position)
            }
        }
    }
}
