/*
 * Sends the state's contact data as an EuContact draft change, then emits Confirm. If execute
 * throws, Confirm is never set.
 */
package app.delivery

import app.form.state.DraraRixSyncDraftUseCase

internal class SubmitContactCoroutine(private val viewModel: EuContactViewModel) {

    suspend fun invoke(state: EuContactViewState) {
        val euContactChange = DraraRixSyncDraftUseCase.DraftChange.EuContact(state.euContactData)
        viewModel.contactSender.execute(euContactChange)
        viewModel.setEffect { EuContactAction.Confirm }
    }
}
