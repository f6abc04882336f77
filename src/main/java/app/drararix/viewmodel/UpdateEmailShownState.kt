package app.drararix.viewmodel

import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updateEmailShownState(state: DraraRixViewState) {
    // Revalidates the stored email, with null treated as an empty string, when its enabled state
    // changes.
    actionHandler.asFlow(DraftChange.EmailEnabledChange(state.updateEmailErrors(state.email.value.orEmpty())))
        .collectSuccessAndSetState(UpdateEmailShownStateReducer)
}
