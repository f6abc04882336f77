package listing.sorting

import android.view.View
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.listing.search.ResetStateUpdate
import app.listing.search.SubmitSearchPhraseCoroutine
import app.routing.removeIfPresent
import pl.ixdavia.android.lokalnie.search.presentation.model.SearchNavigationResult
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
            // (The listing's branch of the R8-merged ResultNavigationLambda, kind 1, inline: the search
            // state is cleared, then the phrase and category the search screen chose are searched.)
            fragmentRef.setFragmentResultListener("search_fragment_request_key") { _, bundle ->
                val searchResult = requireNotNull(bundle.getParcelable<Parcelable>("search_fragment_result")) as SearchNavigationResult
                val listingViewModel = fragmentRef.listingViewModel
                listingViewModel.launchSetState(listingViewModel.viewModelScope, ResetStateUpdate)
                SubmitSearchPhraseCoroutine.submit(listingViewModel, searchResult.category, searchResult.searchPhrase)
            }
            fragmentRef.findNavController().removeIfPresent(ToSearchDirections(searchPhrase))
        }
    }
}
