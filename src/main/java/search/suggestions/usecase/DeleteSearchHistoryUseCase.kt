/*
 * Deletes the current user's search history: execute takes no input, reads the user id from
 * session preferences and passes it to the repository's deleteHistory.
 */
package search.suggestions.usecase

import app.core.flow.SuspendUseCase
import app.session.SessionPreferences
import search.suggestions.SearchSuggestionsRepository

class DeleteSearchHistoryUseCase(private val searchSuggestionsRepository: SearchSuggestionsRepository,
                                 private val userSessionRepository: SessionPreferences): SuspendUseCase<Unit>() {

   override suspend fun execute(parameters: Unit) {
        searchSuggestionsRepository.deleteHistory(userSessionRepository.getUserId())
    }
}
