/*
 * Sends an email-enabled change whose errors are recomputed for the stored email, with a null
 * email checked as an empty string, then applies the draft.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updateEmailShownState(state: DraraRixViewState) {
    actionHandler.asFlow(DraftChange.EmailEnabledChange(state.updateEmailErrors(state.email.userEmail.orEmpty())))
        .collectSuccessAndSetState(UpdateEmailShownStateReducer)
}
