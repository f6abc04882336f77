package app.delivery

import androidx.lifecycle.viewModelScope
import app.conditions.EuContactData
import app.form.state.ComponentStateLoader
import kotlinx.coroutines.CoroutineScope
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
            val contactData = contactSource.execute(Unit)
            setState { EuContactViewState.fromContactData(contactData) }
            setEffect { EuContactAction.SetInitialValues(contactData) }
        }
    }

    /** Replaces the contact the form holds with what block makes of it (the form's text watchers). */
    fun update(scope: CoroutineScope, block: EuContactData.() -> EuContactData) =
        launchSetState(scope) { copy(euContactData = euContactData.block()) }

    fun updateZipCode(zipCode: String) = update(viewModelScope) { copy(zipCode = zipCode) }

    /** Saves the typed contact into the draft, then confirms (the form's save button). */
    fun submitIndividualContact() = launchWithState { state -> SubmitContactCoroutine(this).invoke(state) }
}
