/*
 * Passes the typed phrase unchanged to the suggestions repository and returns its list, running as
 * the SuspendUseCase's execute step.
 */
package search.domain

import app.core.usecase.SuspendUseCase
import search.suggestions.SearchSuggestionsRepository
import search.tracking.SearchSuggestion

/**
 * Suggestions from the backend for a typed phrase.
 */
class GetSearchSuggestionsUseCase(
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
) : SuspendUseCase<String, List<SearchSuggestion>>() {
    override suspend fun execute(params: String): List<SearchSuggestion> =
        searchSuggestionsRepository.getSuggestions(params)
}
