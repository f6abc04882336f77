/*
 * Pushes the latest following state, when there is one, into both the listing tabs view model and
 * the tabs view model, so that both show the same follow status. A null state is ignored. Each
 * update runs in a coroutine in that view model's own viewModelScope, so the two run independently
 * and neither waits for the other.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import carousels.UpdateFollowingOfferCoroutine as CarouselsUpdateFollowingOfferCoroutine
import app.following.offer.FollowingOfferViewState
import homepage4.UpdateFollowingOfferCoroutine
import kotlinx.coroutines.launch

class SelectionHandler(private val fragment: HomepageFragment) : (FollowingOfferViewState) -> Unit {
    
    override fun invoke(viewState: FollowingOfferViewState) {
        val latestFollowingState = viewState.latestFollowingOfferState
        if (latestFollowingState != null) {
            val homepageViewModel = fragment.listingTabsViewModel
            homepageViewModel.viewModelScope.launch { UpdateFollowingOfferCoroutine(homepageViewModel, latestFollowingState)(this) }
            
            val tabsViewModel = fragment.tabsViewModel
            tabsViewModel.viewModelScope.launch { CarouselsUpdateFollowingOfferCoroutine(tabsViewModel, latestFollowingState)() }
        }
    }
}
