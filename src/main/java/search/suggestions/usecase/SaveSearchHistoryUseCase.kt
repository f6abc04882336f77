/*
 * Turns a search suggestion into a history entry tagged with the current user's id and hands it to
 * the repository's saveHistory.
 */
package search.suggestions.usecase

import app.core.flow.SuspendUseCase
import app.session.SessionPreferences
import search.SearchHistoryEntry
import search.suggestions.SearchSuggestionsRepository
import search.tracking.SearchSuggestion

/**
 * Use case implementation responsible for saving Search phrase to search history in data source
 */
class SaveSearchHistoryUseCase(private val searchSuggestionsRepository: SearchSuggestionsRepository,
                               private val userSessionRepository: SessionPreferences): SuspendUseCase<SearchSuggestion>() {

    override suspend fun execute(parameters: SearchSuggestion) {
        searchSuggestionsRepository.saveHistory(
            with(parameters) {
                // Category id and name are both null when the suggestion has no category, so a
                // plain phrase is stored without category data. The user id is read each time
                // execute runs, not once at construction.
                SearchHistoryEntry(phrase = phrase,
                    categoryId = category?.id,
                    categoryName = category?.name,
                    userId= userSessionRepository.getUserId())
            }
        )
    }
}
