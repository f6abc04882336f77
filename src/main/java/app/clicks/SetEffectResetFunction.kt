/*
 * Maps any form state to FormEvent.Reset, ignoring its input. The companion holds one shared
 * instance.
 */
package app.clicks

import app.photo.field.FormEvent
import app.photo.field.FormViewState

public class SetEffectResetFunction : Function1<FormViewState, FormEvent> {
    override fun invoke(formViewState: FormViewState): FormEvent {
        return FormEvent.Reset
    }

    companion object {
        val instance = SetEffectResetFunction()
    }
}
