/*
 * Forwards name edits to the name-description view model. On every text change it dispatches
 * updateName with the whole current text, not just the changed range.
 */
package form.namedescription.presentation

import androidx.lifecycle.viewModelScope
import text.SimpleTextWatcher

class NameTextWatcher(
    private val fragment: PhotoNameDescriptionFragment
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment
            .nameDescriptionViewModel.dispatch(
                fragment.nameDescriptionViewModel.viewModelScope,
                { fragment.nameDescriptionViewModel.updateName(s.toString()) }
            )
    }
}
