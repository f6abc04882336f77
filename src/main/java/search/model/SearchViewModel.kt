/*
 * Holds the search screen's state and turns UI events into state updates and one-off effects. On
 * creation it sends the opening event, applies any initial phrase, and then streams search history
 * through HistoryCollector, while a shared progress counter feeds the progress field. Typing
 * updates the phrase and starts a suggestion fetch that replaces the previous one. Submitting a
 * phrase or picking a suggestion hands off to continuation functions, and deleting entries or
 * clearing history runs helper classes in viewModelScope.
 */
package search.model

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.core.flow.invoke
import app.core.progress.withProgress
import kotlinx.coroutines.sync.Mutex
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import brironor.ReduxViewModel
import search.suggestions.usecase.DeleteSearchHistoryUseCase
import search.suggestions.usecase.ObserveSearchHistoryUseCase
import search.suggestions.usecase.SaveSearchHistoryUseCase
import search.domain.GetSearchSuggestionsUseCase
import search.suggestions.usecase.TrackSearchUseCase
import search.suggestions.usecase.UpdateSearchHistoryUseCase
import search.tracking.SearchEvent
import search.tracking.SearchSuggestion

class SearchViewModel @AssistedInject constructor(
    internal val suggestionsRepository: GetSearchSuggestionsUseCase,
    private val historyRepository: ObserveSearchHistoryUseCase,
    internal val recentRepository: SaveSearchHistoryUseCase,
    internal val addHistoryUseCase: DeleteSearchHistoryUseCase,
    internal val deleteSuggestionUseCase: UpdateSearchHistoryUseCase,
    internal val clearHistoryUseCase: TrackSearchUseCase,
    @Assisted("initialPhrase")
    private val initialPhrase: String?,
    @Assisted("category")
    private val initialCategory: String?,
) : ReduxViewModel<SearchViewState, SearchAction>(SearchViewState()) {

    private val lock = Mutex()

    /**
     * The running suggestion fetch, kept so that the next phrase change can cancel it; it is null
     * until the first change.
     */
    private var suggestionsJob: Job? = null

    init {
        // Mirrors the shared progress counter into state.progress for as long as the scope lives.
        viewModelScope.launch {
            collectAndSetState(progressCounter.progressFlow()) { copy(progress = it) }
        }

        viewModelScope.launch {
            // Collected to completion first, so the event is sent before the initial phrase is
            // applied and before history loads.
            clearHistoryUseCase(SearchEvent.OpenSearchByPhrase(initialCategory)).collect()
            initialPhrase?.let {
                setState { copy(phrase = it) }
                setEffect { SearchAction.SetSearchPhrase(it) }
            }
            // Collection suspends this coroutine while history emits, so any step placed after it
            // waits until the flow ends.
            historyRepository.asFlow(Unit).withProgress(progressCounter).collect(HistoryCollector(this@SearchViewModel))
        }
    }

    fun onSearcheableValueChanged(text: String) = launchWithState(viewModelScope) {
        setState { copy(phrase = text) }
        // Runs in its own coroutine so the phrase update does not wait on the suggestion request.
        // Each change starts a new fetch and cancels the previous one.
        suggestionsJob?.cancel()
        viewModelScope.launch {
            AutoSuggestionsFetch(this@SearchViewModel, text).invoke()
        }.also { suggestionsJob = it }
    }

    /** A typed phrase (SearchStateLambda): the history entries that hold it, and its suggestions. */
    fun onSearchPhraseChange(phrase: String) {
        // StateUpdater is launched with 0 here, while HistoryCollector passes 1 once history
        // arrives.
        launchSetState(viewModelScope, StateUpdater(phrase, 0))
        onSearcheableValueChanged(phrase)
    }

    /** A submitted phrase (SearchQueryListener) goes into the history and opens the listing. */
    fun onSearchPhraseSubmited(phrase: String) {
        viewModelScope.launch { onSearchPhraseSubmittedContinuation(phrase) }
    }

    /** A picked suggestion goes into the history and opens the listing for it. */
    fun onSuggestionSelected(suggestion: SearchSuggestion) {
        // The current phrase is read when the coroutine starts and is passed along with the
        // suggestion.
        viewModelScope.launch { onSuggestionSelectedContinuation(state.value.phrase, suggestion) }
    }

    fun onSuggestionClick(suggestion: SearchSuggestion) {
        // Only copies the suggestion's phrase into state; it neither fetches suggestions nor opens
        // a listing.
        launchSetState(viewModelScope) { copy(phrase = suggestion.phrase) }
    }

    infix fun onDeleteSuggestionClicked(suggestion: SearchSuggestion) {
        viewModelScope.launch { DeleteSuggestion(this@SearchViewModel, suggestion).invoke() }
    }

    /**
     * A null phrase is stored as an empty string, so the state's phrase is never null.
     */
    infix fun setSearchPhrase(phrase: String?) = launchSetState(viewModelScope) { copy(phrase = phrase.orEmpty()) }

    /**
     * Clears only the auto-suggestions; the phrase and the history stay as they are.
     */
    fun searchBoxClean() = launchWithState(viewModelScope) {
        setState(ResetSuggestions)
    }

    infix fun onSuggestionEdit(data: SearchSuggestion) {
        // Sends the suggestion's phrase as a SetSearchPhrase effect and empties the
        // auto-suggestions; the phrase in state is not changed here.
        launchSetEffect(viewModelScope, SuggestionEffect(data))
        launchSetState(viewModelScope, ResetSuggestions)
    }

    fun onClearHistoryClicked() {
        // ClearHistoryAction runs its two history steps one after the other.
        viewModelScope.launch { ClearHistoryAction(this@SearchViewModel).invoke() }
    }

    infix fun openListing(category: CategoryNavigationArg?) {
        launchWithState(viewModelScope) {
            // A blank phrase such as "   " sends no effect, so no listing opens for empty input.
            if (it.phrase.isNotBlank()) {
                setEffect { SearchAction.OpenListing(searchPhrase = it.phrase, category) }
            }
        }
    }

    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted("initialPhrase")
            initialPhrase: String?,
            @Assisted("category")
            initialCategory: String?,
        ): SearchViewModel
    }
}
