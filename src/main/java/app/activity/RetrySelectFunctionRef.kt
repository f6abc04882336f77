/*
 * Retry callback in which kind 0 dispatches the parameter selection job again in the
 * extended-parameter view model's scope. Any other kind sets the show-details effect on the other
 * view model.
 */
package app.activity

import androidx.lifecycle.viewModelScope
import app.drararix.viewmodel.DraraRixViewModel
import app.drararix.viewmodel.ShowDetailsEffect
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel

class RetrySelectFunctionRef(
        private val kind: Int,
        private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ExtendedParameterViewModel).let { it.dispatch(it.viewModelScope, SelectParametersJob(it)) }
            else -> (receiver as DraraRixViewModel).let { it.launchSetEffect(it.viewModelScope, ShowDetailsEffect) }
        }
    }
}
