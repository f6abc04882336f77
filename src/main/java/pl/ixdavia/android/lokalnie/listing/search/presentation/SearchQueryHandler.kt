/*
 * Unlike SearchTextHandler, queues a ResetStateUpdate through launchSetState before submitting the
 * query via SubmitSearchPhraseCoroutine, with the same null second argument.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listing.search.ResetStateUpdate
import app.listing.search.SubmitSearchPhraseCoroutine

class SearchQueryHandler(val fragment: ListingFragment) : (String) -> Unit by { query ->
    fragment.listingViewModel.apply {
        // Reset the listing state before submitting the new phrase
        launchSetState(viewModelScope, ResetStateUpdate)
        SubmitSearchPhraseCoroutine.submit(this, null, query)
    }
}
