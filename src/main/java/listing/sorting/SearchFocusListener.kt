package listing.sorting

import android.view.View
import app.fragment.ResultNavigationLambda
import app.navigation.removeIfPresent
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class SearchFocusListener(
    private val fragmentRef: ListingFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only gaining focus acts; losing focus does nothing.
        if (!hasFocus) return
        fragmentRef.run {
            val searchPhrase = binding.searchView.searchPhrase
            // The listener is registered before navigating, under the same request key that
            // ToSearchDirections sends.
            A8.d_2.x(fragmentRef, "search_fragment_request_key", ResultNavigationLambda(fragmentRef, 1))
            Ib.k_2.p(fragmentRef).removeIfPresent(ToSearchDirections(searchPhrase))
        }
    }
}
