package app.drararix.viewmodel

import app.core.flow.asFlow
import app.delivery.DeliveryMethodItem
import app.delivery.ModifiedDeliveryOptionData
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

/**
 * Sends one draft change for all items, so options and errors are updated together rather than
 * once per item.
 */
internal suspend fun DraraRixViewModel.updateDeliveryOptions(
    state: DraraRixViewState,
    draftId: String,
    deliveryMethodItems: List<DeliveryMethodItem>
) {
    // Each item is tied to this draft, then merged with the options already modified in the state.
    val updatedDeliveryOptions = deliveryMethodItems.map {
        ModifiedDeliveryOptionData.from(draftId, it)
    }.merge(state.modifiedDeliveryOptions)
    // Each item yields the full, updated set of validation errors; the sets are combined.
    val updatedErrors = deliveryMethodItems.map {
        getMaxPriceError(state.validationErrors, it)
    }.flatten().toSet()
    actionHandler.asFlow(
        DraftChange.DeliveryOptionsChange(
            parcelGroupId = draftId,
            modified = updatedDeliveryOptions,
            errors = updatedErrors
        )
    ).collectSuccessAndSetState(UpdateDeliveryOptionsReducer)
}
