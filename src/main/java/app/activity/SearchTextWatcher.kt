/*
 * Sends each text change in the search field to the extended-parameter state as the new query.
 */
package app.activity

import androidx.lifecycle.viewModelScope
import com.google.android.material.internal.TextWatcherAdapter
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import java.util.Locale

class SearchTextWatcher(private val activity: ExtendedParameterActivity) : TextWatcherAdapter() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Lowercasing with Locale.ROOT keeps the query the same on any device locale.
        with(activity.viewModel) { launchSetState(viewModelScope, StateUpdater(s.toString().lowercase(Locale.ROOT))) }
    }
}
