/*
 * Copies the city field into the contact view model. On each text change, the whole current text
 * replaces city in the state through the copy lambda handed to update.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import com.google.android.material.internal.TextWatcherAdapter

class CityTextWatcher(private val fragment: EuContactFormFragment) : TextWatcherAdapter() {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.contactViewModel
        val city = text.toString()
        viewModel.update(viewModel.viewModelScope) {
            copy(city = city)
        }
    }
}
