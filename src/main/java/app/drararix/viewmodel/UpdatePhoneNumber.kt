/*
 * Sends the typed phone number as a draft change, with phone errors recomputed for that text, and
 * applies the resulting draft through UpdatePhoneNumberReducer.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updatePhoneNumber(state: DraraRixViewState, s: String) {
        actionHandler.asFlow(DraftChange.PhoneNumberChange(typedPhoneNumber = s,
            errors = state.updatePhoneNumberErrors(s)))
            .collectSuccessAndSetState(UpdatePhoneNumberReducer)
}
