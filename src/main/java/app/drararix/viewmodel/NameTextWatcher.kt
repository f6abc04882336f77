/*
 * Copies the name field into the contact view model. Every text change hands update a copy lambda
 * that sets name to the complete current text.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import com.google.android.material.internal.TextWatcherAdapter

class NameTextWatcher(private val fragment: EuContactFormFragment) : TextWatcherAdapter() {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.contactViewModel
        val name = text.toString()
        viewModel.update(viewModel.viewModelScope) {
            copy(name = name)
        }
    }
}
