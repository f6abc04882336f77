/*
 * Keeps the address-search state in step with the typed phrase: each call records the phrase at
 * once, then either fetches suggestions through the use case or, for a phrase failing the validity
 * check, clears them.
 */
package pl.ixdavia.android.lokalnie.addresssearch.presentation.model

import addresssearch.AddressSearchEvent
import addresssearch.AddressSearchViewState
import androidx.lifecycle.viewModelScope
import common.isSearchPhraseValid
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import usecase.GetAddressSearchSuggestionsUseCase

class AddressSearchViewModel(
    private val getAddressSearchSuggestionsUseCase: GetAddressSearchSuggestionsUseCase
) : BaseViewModel<AddressSearchViewState, AddressSearchEvent>(AddressSearchViewState()) {

    private var searchJob: Job? = null

    fun searchAddresses(searchPhrase: String) {
        // Cancelling the earlier fetch stops a still-running request for an older phrase from
        // applying its suggestions after this one.
        searchJob?.cancel()
        launchSetState(viewModelScope) {
            copy(searchPhrase = searchPhrase)
        }
        if (isSearchPhraseValid(searchPhrase)) {
            searchJob = viewModelScope.launch {
                val suggestions = getAddressSearchSuggestionsUseCase.execute(searchPhrase)

                launchSetState(viewModelScope) {
                    copy(searchPhrase = searchPhrase, suggestions = suggestions)
                }
            }
        } else {
            // An invalid phrase sends no request; stale suggestions are dropped and loading is
            // reset to Idle.
            launchSetState(viewModelScope) {
                copy(suggestions = emptyList(), loadingState = AddressSearchViewState.LoadingState.Idle)
            }
        }
    }
}
