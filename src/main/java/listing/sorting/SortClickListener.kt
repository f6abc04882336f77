/*
 * Turns a click into one of three actions chosen by type. Type 0 navigates from the listing with
 * MobileListingDirections, and type 1 launches ShareSellerListingCoroutine for the all-offers
 * toolbar. Any other type preselects distance-ascending sorting on the sorting screen. Each branch
 * casts fragmentRef, so the fragment must match its type.
 */
package listing.sorting

import alloffers.toolbar.AllOffersToolbarViewModel
import alloffers.toolbar.ShareSellerListingCoroutine
import android.view.View
import androidx.fragment.app.Fragment
import app.directions.MobileListingDirections
import app.navigation.removeIfPresent
import brironor.ReduxViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment

class SortClickListener(private val fragmentRef: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> Ib.k_2.p(fragmentRef as ListingFragment).removeIfPresent(MobileListingDirections.createDirections())
            1 -> {
                val viewModel: AllOffersToolbarViewModel = (fragmentRef as AllOffersFragment).toolbarActionsViewModel.value
                val scope = Do.j_2.l(viewModel)
                viewModel.launchWithState(
                    scope,
                    ReduxViewModel.ScopedLaunch(scope, ShareSellerListingCoroutine(viewModel, null)),
                )
            }
            else -> (fragmentRef as SortingFragment).sortingFragmentDelegate
                .setPrefetchedSortingMethod(SortingMethod.DISTANCE_FROM_ASCENDING)
        }
    }
}
