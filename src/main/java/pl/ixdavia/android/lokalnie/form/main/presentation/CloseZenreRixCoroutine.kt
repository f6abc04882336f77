package pl.ixdavia.android.lokalnie.form.main.presentation

import app.listing.ListingSource
import app.photo.field.FormEvent

/**
 * Handles closing the sell form: asks for confirmation when a form state exists,
 * otherwise cancels the form directly.
 */
internal class CloseZenreRixCoroutine(
    private val viewModel: FormViewModel
) {

    suspend fun run() {
        val viewState = viewModel.state.value
        val action = viewModel.formAction
        val isEdit = action is ListingSource.Edit

        if (viewState != null) {
            // The flag is true when editing or when the state is not saved, and false only for a
            // saved new form.
            viewModel.setEffect { FormEvent.ShowCloseFormDialog(isEdit || !viewState.isSaved) }
        } else {
            // With no view state, the form is cancelled without asking.
            viewModel.cancelForm()
        }
    }
}
