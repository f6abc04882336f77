/*
 * Turns a click into one of four screen actions chosen by type. Type 0 navigates from the listing
 * with ToFiltersDirections(true), type 1 starts login from the following screen, and type 2
 * launches seller-listing navigation from the all-offers toolbar. Any other type calls r() for
 * location search. Each branch casts fragmentRef, so the fragment must match its type.
 */
package listing.sorting

import alloffers.toolbar.AllOffersToolbarViewModel
import alloffers.toolbar.SellerListingNavigationCoroutine
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.removeIfPresent
import brironor.ReduxViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class NavigationClickListener(private val fragmentRef: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> Ib.k_2.p(fragmentRef as ListingFragment).removeIfPresent(ToFiltersDirections(true))

            1 -> LoginLauncher.launch((fragmentRef as FollowingFragment).loginActivityResultLauncher)

            2 -> {
                val viewModel: AllOffersToolbarViewModel = (fragmentRef as AllOffersFragment).toolbarActionsViewModel.value
                val scope = Do.j_2.l(viewModel)
                // The ScopedLaunch wraps SellerListingNavigationCoroutine in the same scope that
                // is passed to launchWithState, so both are tied to the toolbar view model's
                // scope.
                viewModel.launchWithState(
                    scope,
                    ReduxViewModel.ScopedLaunch(scope, SellerListingNavigationCoroutine(viewModel, null)),
                )
            }

            else -> Ib.k_2.p(fragmentRef as LocationSearchFragment).r()
        }
    }
}
