/*
 * Forwards each submitted search phrase from the search view to the fragment's view model without
 * changing it.
 */
package app.search.ui

import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class SearchQueryListener(val fragment: SearchFragment) : SearchView.SearchSubmitListener {
    override fun onSubmit(phrase: String) {
        fragment.viewModel.onSearchPhraseSubmited(phrase)
    }
}
