package app.pickuppoint.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.addresssearch2.AddressSearchViewModel
import app.ui.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment

/**
 * The address search's closing step (a coroutine body for lifecycleScope.launch): hides the keyboard, waits for it to
 * go (as BackButtonListener does), then leaves the search.
 */
class HideKeyboardThenPop(
    private val fragment: AddressSearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.toolbar.editText.hideKeyboard()
        delay(200L)
        fragment.findNavController().popBackStack()
    }
}

/** Focuses the field and opens the keyboard. */
fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

/** The address search's retry (its error placeholders' buttons): looks the phrase in state up again. */
fun AddressSearchViewModel.retry() {
    launchWithState(viewModelScope) { getSuggestions(it.searchPhrase.orEmpty()) }
}
