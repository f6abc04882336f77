/*
 * Turns a tapped suggestion's slug into a selection on the fragment's search view model, run
 * against its current state.
 */
package pl.ixdavia.android.lokalnie.location.presentation.search

import androidx.lifecycle.viewModelScope
import locationsearch.SelectSuggestionLambda

class SlugSearchHandler(private val fragment: LocationSearchFragment) : (String) -> Unit {
    override fun invoke(slug: String) {
        val viewModel = fragment.searchViewModel
        viewModel.withState(viewModel.viewModelScope, SelectSuggestionLambda(viewModel, slug))
    }
}
