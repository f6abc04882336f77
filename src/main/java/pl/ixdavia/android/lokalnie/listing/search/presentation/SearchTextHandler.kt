/*
 * Submits the given text through SubmitSearchPhraseCoroutine on the listing view model, with a
 * null second argument and no state reset first.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listing.search.SubmitSearchPhraseCoroutine

class SearchTextHandler(val fragment: ListingFragment) : (String) -> Unit by { text ->
    val viewModel = fragment.listingViewModel
    SubmitSearchPhraseCoroutine.submit(viewModel, null, text)
}
