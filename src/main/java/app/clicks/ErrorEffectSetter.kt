/*
 * Turns any form view state into an error event carrying the constructor's error; the state is
 * ignored.
 */
package app.clicks

import app.core.error.AppError
import app.photo.field.FormEvent
import app.photo.field.FormViewState

class ErrorEffectSetter(
    private val error: AppError
) : (FormViewState) -> FormEvent {

    override fun invoke(state: FormViewState): FormEvent {
        return FormEvent.Error(error)
    }
}
