/*
 * Handles the back action of the listing's search view by calling r() on the object that Ib.k_2.p
 * returns for this fragment.
 */
package listing.sorting

import android.view.View
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class SearchBackClickListener(
    private val fragment: ListingFragment,
) : SearchView.OnActionClickListener {

    override fun onClick(it: View) {
        with(fragment) {
            Ib.k_2.p(this).r()
        }
    }
}
