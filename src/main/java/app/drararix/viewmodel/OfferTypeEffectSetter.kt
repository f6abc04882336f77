/*
 * Builds the delivery effect that asks to confirm a switch to one offer type; the view state
 * passed in is ignored, and only the stored id goes into the action.
 */
package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class OfferTypeEffectSetter(
    private val offerTypeId: String
) : (DraraRixViewState) -> DeliveryOptionsAction.ConfirmOfferTypeChange {
    override fun invoke(
        state: DraraRixViewState
    ): DeliveryOptionsAction.ConfirmOfferTypeChange = DeliveryOptionsAction.ConfirmOfferTypeChange(
        offerTypeId = offerTypeId
    )
}
