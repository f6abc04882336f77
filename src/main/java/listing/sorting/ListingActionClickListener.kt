/*
 * Turns one click into one of four screen actions, chosen by the integer type given at
 * construction. Each branch casts fragmentRef to its own fragment class, so the fragment and the
 * type must be paired correctly. The four fragments are the listing, all-offers, sorting and
 * description-form screens.
 */
package listing.sorting

import android.view.View
import androidx.fragment.app.Fragment
import app.directions.MobileListingDirections
import app.navigation.removeIfPresent
import app.zenrerix.description.DescriptionFormFragment
import app.zenrerix.sheets.HowToDescribeOfferSheet
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment

class ListingActionClickListener(private val fragmentRef: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> Ib.k_2.p(fragmentRef as ListingFragment).removeIfPresent(MobileListingDirections.createDirections())
            1 -> Ib.k_2.p(fragmentRef as AllOffersFragment).r()
            2 -> (fragmentRef as SortingFragment).sortingFragmentDelegate
                .setPrefetchedSortingMethod(SortingMethod.PRICE_DESCENDING)
            else -> {
                // Every type other than 0, 1 and 2 ends up here, so any such type needs a
                // DescriptionFormFragment or the cast throws ClassCastException.
                val fragment = fragmentRef as DescriptionFormFragment
                HowToDescribeOfferSheet().showSheet(fragment.hostFragmentManager(), null)
            }
        }
    }
}
