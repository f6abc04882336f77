/*
 * Maps any state to a SetSearchPhrase action carrying the stored suggestion's phrase; the state
 * argument is not read.
 */
package search.model

import search.tracking.SearchSuggestion

internal class SuggestionEffect(private val suggestion: SearchSuggestion) :
    (SearchViewState) -> SearchAction {

    override fun invoke(state: SearchViewState) = SearchAction.SetSearchPhrase(
        phrase = suggestion.phrase
    )
}
