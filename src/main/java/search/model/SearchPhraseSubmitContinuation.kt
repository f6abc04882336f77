/*
 * Submits a phrase: tracks it, records it through recentRepository without a category, then opens
 * its listing.
 */
package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchSuggestion

internal suspend fun SearchViewModel.onSearchPhraseSubmittedContinuation(phrase: String?) {
    // Null or under two trimmed characters, e.g. " a ", emits ClearHistory and stops.
    if (phrase == null || phrase.trim().length < 2) {
        return setEffect { SearchAction.ClearHistory }
    }
    trackSubmitSearchPhrase(phrase)
    val suggestion = SearchSuggestion(phrase, null)
    // collect() suspends until the flow finishes, so recording completes before the listing opens.
    recentRepository(suggestion).collect()
    setEffect { SearchAction.OpenListing(phrase.trim(), null) }
}
