/*
 * Handles a chosen suggestion: tracks it, records it as recent, then opens a listing for its
 * phrase.
 */
package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import search.tracking.SearchSuggestion

internal suspend fun SearchViewModel.onSuggestionSelectedContinuation(
    phrase: String,
    suggestion: SearchSuggestion
) {
    trackSelectSuggestion(phrase, suggestion)
    recentRepository(suggestion).collect()
    setEffect {
        // A categorised suggestion passes its id and name with the other navigation fields empty;
        // otherwise no category is passed.
        SearchAction.OpenListing(suggestion.phrase, suggestion.category?.let {
            CategoryNavigationArg(it.id, it.name, null, null, null, null, null, null, emptyList(), emptyList(), emptyList())
        })
    }
}
