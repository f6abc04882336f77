/*
 * Builds a history entry from a search suggestion, tagged with the current user's id, and passes
 * it to the repository's updateHistory rather than saveHistory.
 */
package search.suggestions.usecase

import app.core.flow.SuspendUseCase
import app.session.SessionPreferences
import search.SearchHistoryEntry
import search.suggestions.SearchSuggestionsRepository
import search.tracking.SearchSuggestion

/**
 * Use case implementation responsible for saving or updating Search phrase to search history in data source
 */
class UpdateSearchHistoryUseCase(private val searchSuggestionsRepository: SearchSuggestionsRepository,
                                 private val userSessionRepository: SessionPreferences): SuspendUseCase<SearchSuggestion>() {

    override suspend fun execute(parameters: SearchSuggestion) {
        searchSuggestionsRepository.updateHistory(
            with(parameters) {
                // The fields are built the same way as in SaveSearchHistoryUseCase, and a missing
                // category leaves both category fields null. A change to SearchHistoryEntry must
                // be applied in both places.
                SearchHistoryEntry(
                    phrase = phrase,
                    categoryId = category?.id,
                    categoryName = category?.name,
                    userId = userSessionRepository.getUserId()
                )
            }
        )
    }
}
