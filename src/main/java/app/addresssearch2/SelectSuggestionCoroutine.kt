/*
 * Turns a picked suggestion into a CloseFragmentWithResult effect carrying that suggestion's id,
 * emitted from viewModelScope; the view state is not changed.
 */
package app.addresssearch2

import app.addresssearch.AddressSearchSuggestion

import androidx.lifecycle.viewModelScope
import app.addresssearch2.AddressSearchEffect.CloseFragmentWithResult
import kotlinx.coroutines.launch

fun AddressSearchViewModel.onAddressSuggestionSelected(suggestion: AddressSearchSuggestion) {
    viewModelScope.launch {
        setEffect {
            CloseFragmentWithResult(suggestion.id)
        }
    }
}
