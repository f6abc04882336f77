/*
 * Streams search history for whichever session is active, switching to the repository's history
 * flow for each new session's login.
 */
package search.suggestions.usecase

import app.core.flow.SingleUseCase
import app.session.SessionRepository
import search.SearchHistory
import search.suggestions.SearchSuggestionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * UseCase implementation which returns [Flow] with search history
 */
class ObserveSearchHistoryUseCase(private val searchSuggestionsRepository: SearchSuggestionsRepository,
                                  private val sessionManager: SessionRepository):
    SingleUseCase<Unit, SearchHistory>() {

    override fun execute(parameters: Unit): Flow<SearchHistory> {
        // flatMapLatest cancels the previous session's history flow when sessionActive emits
        // again, so history from an earlier login stops being emitted after a switch.
        return sessionManager.sessionActive.flatMapLatest {
            searchSuggestionsRepository.observeHistory(it.login)
        }
    }
}
