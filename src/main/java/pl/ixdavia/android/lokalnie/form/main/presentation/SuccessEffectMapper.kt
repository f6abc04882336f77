/*
 * Turns dialog-manager events into form events; the form state it receives is not read by the
 * mapping. A draft-restored event passes its draft name into DisplayDraftRestoredDialog, and a
 * close event becomes Dismissed.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import app.photo.field.FormEvent
import app.photo.field.FormViewState
import draft.dialog.DialogManagerUseCase

internal object SuccessEffectMapper : (FormViewState, DialogManagerUseCase.DialogManagerEvent) -> FormEvent {
    override fun invoke(state: FormViewState, event: DialogManagerUseCase.DialogManagerEvent): FormEvent = when (event) {
        is DialogManagerUseCase.DialogManagerEvent.ShowDraftRestoredDialog -> FormEvent.DisplayDraftRestoredDialog(
            event.nameFromDraftState
        )
        is DialogManagerUseCase.DialogManagerEvent.CloseDialog -> FormEvent.Dismissed
    }
}
