/*
 * Handles the clear action of the listing's search view by sending ClearSearchParamsUpdate to the
 * shared params view model held by the listing view model.
 */
package listing.sorting

import android.view.View
import app.listing.search.ClearSearchParamsUpdate
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class SearchClearClickListener(
    private val fragment: ListingFragment,
) : SearchView.OnActionClickListener {

    override fun onClick(it: View) {
        with(fragment) {
            listingViewModel.sharedParamsViewModel.sendAction(ClearSearchParamsUpdate)
        }
    }
}
