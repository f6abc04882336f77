/*
 * Maps any view state to the Dismiss delivery action; as an object, one shared instance serves
 * every call.
 */
package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

object ResetEffectSetter : (DraraRixViewState) -> DeliveryOptionsAction {
    override fun invoke(state: DraraRixViewState): DeliveryOptionsAction {
        return DeliveryOptionsAction.Dismiss
    }
}
