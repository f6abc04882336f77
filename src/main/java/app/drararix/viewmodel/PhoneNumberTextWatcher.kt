/*
 * Copies the phone number field into the contact view model. On every text change, the full
 * current text replaces phoneNumber through the copy lambda passed to update.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import com.google.android.material.internal.TextWatcherAdapter

class PhoneNumberTextWatcher(private val fragment: EuContactFormFragment) : TextWatcherAdapter() {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.contactViewModel
        val phoneNumber = text.toString()
        viewModel.update(viewModel.viewModelScope) {
            copy(phoneNumber = phoneNumber)
        }
    }
}
