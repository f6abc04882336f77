package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import com.google.android.material.internal.TextWatcherAdapter

/**
 * Writes every text change into the address; copy keeps all other contact fields unchanged.
 */
class AddressTextWatcher(private val fragment: EuContactFormFragment) : TextWatcherAdapter() {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.contactViewModel
        val address = text.toString()
        viewModel.update(viewModel.viewModelScope) {
            copy(address = address)
        }
    }
}
