/*
 * Routes a tapped tab position on the listing-tabs view model, with each branch launched in that
 * view model's scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import navigation.OfferEvent
import homepage4.RestoreTabStateReducer
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class TabSelectionHandler(
    private val fragment: HomepageFragment,
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        val viewModel = fragment.listingTabsViewModel
        // The "near me" tab goes through an effect, every other tab updates the state
        if (position == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal) {
            // Emits a RequestPermission event instead of switching tabs.
            viewModel.launchSetEffect(viewModel.viewModelScope) {
                OfferEvent.RequestPermission
            }
        } else {
            // The reducer receives the raw position, and matching it against LOCATION_NEAR_ME's
            // ordinal assumes positions follow the Tabs declaration order.
            viewModel.launchSetState(viewModel.viewModelScope, RestoreTabStateReducer(viewModel, position))
        }
    }
}
