/*
 * Copies the email field into the contact view model. Each text change passes update a lambda
 * returning a copy of the state whose email is the full current text.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import com.google.android.material.internal.TextWatcherAdapter

class EmailTextWatcher(private val fragment: EuContactFormFragment) : TextWatcherAdapter() {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.contactViewModel
        val email = text.toString()
        viewModel.update(viewModel.viewModelScope) {
            copy(email = email)
        }
    }
}
