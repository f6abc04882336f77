/*
 * Sends the typed email as a draft change, with email errors recomputed for that text, and applies
 * the resulting draft through UpdateEmailReducer.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updateEmail(state: DraraRixViewState, s: String) {
    actionHandler.asFlow(DraftChange.EmailChange(
        typedUserEmail = s,
        errors = state.updateEmailErrors(s)))
        .collectSuccessAndSetState(UpdateEmailReducer)
}
