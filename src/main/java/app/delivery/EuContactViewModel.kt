package app.delivery

import androidx.lifecycle.viewModelScope
import app.form.state.ComponentStateLoader
import app.form.state.DraraRixSyncDraftUseCase
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

class EuContactViewModel(
    val contactSource: ComponentStateLoader,
    val contactSender: DraraRixSyncDraftUseCase
) : ReduxViewModel<EuContactViewState, EuContactAction>(EuContactViewState()) {

    /**
     * Loads once per instance; state is set before SetInitialValues is emitted, and until then
     * holds the default EuContactData.
     */
    init {
        viewModelScope.launch {
            val contactData = contactSource.invoke()
            setState { EuContactViewState.fromContactData(contactData) }
            setEffect { EuContactAction.SetInitialValues(contactData) }
        }
    }
}
