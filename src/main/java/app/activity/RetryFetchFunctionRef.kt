/*
 * Retry callback in which kind 0 relaunches the parameter fetch on the extended-parameter view
 * model and any other kind sets a reset effect on the other view model.
 */
package app.activity

import androidx.lifecycle.viewModelScope
import app.drararix.viewmodel.DraraRixViewModel
import app.drararix.viewmodel.ResetEffectSetter
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel

class RetryFetchFunctionRef(
        private val kind: Int,
        private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The launch is tied to viewModelScope, so the fetch is cancelled when that scope is
            // cancelled.
            0 -> (receiver as ExtendedParameterViewModel).let { it.viewModelScope.launch { RetryFetchJob(it) } }
            else -> (receiver as DraraRixViewModel).let { it.launchSetEffect(it.viewModelScope, ResetEffectSetter) }
        }
    }
}
