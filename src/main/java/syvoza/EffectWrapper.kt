/*
 * Wraps a fixed AppError as a state-to-event function that ignores the state and always returns
 * SyvoZaEvent.Error.
 */
package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState
import app.core.error.AppError

internal class EffectWrapper(private val syvoZa: AppError) :
    (SyvoZaViewState) -> SyvoZaEvent {
    override fun invoke(state: SyvoZaViewState): SyvoZaEvent =
        SyvoZaEvent.Error(syvoZa)
}
