/*
 * Sends a phone-number-enabled change whose errors are recomputed for the stored number, with a
 * null number checked as an empty string, then applies the returned draft.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updatePhoneNumberShownState(state: DraraRixViewState) {
        actionHandler.asFlow(DraftChange.PhoneNumberEnabledChange(state.updatePhoneNumberErrors(state.phoneNumber.phoneNumber.orEmpty())))
            .collectSuccessAndSetState(UpdatePhoneNumberShownStateReducer)
}
