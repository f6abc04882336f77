package app.drararix.viewmodel

import app.core.flow.asFlow
import app.delivery.DeliveryMethodItem
import app.core.error.FormatterBase
import app.form.FormError
import validation.deliveryOptionErrors
import app.delivery.ModifiedDeliveryOptionData
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

/**
 * Sends one draft change for all items, so options and errors are updated together rather than
 * once per item.
 */
internal suspend fun DraraRixViewModel.updateDeliveryOptions(
    state: DraraRixViewState,
    draftId: String?,
    deliveryMethodItems: List<DeliveryMethodItem>
) {
    // Each item is tied to this draft, then merged with the options already modified in the state.
    val updatedDeliveryOptions = deliveryMethodItems.map {
        ModifiedDeliveryOptionData(it.id, draftId, it.title, it.supportedOfferTypes, it.currentPrice, it.selected)
    }.merge(state.modifiedDeliveryOptions)
    // Each item updates the validation errors in turn, starting from the errors in the state.
    val updatedErrors = deliveryMethodItems.fold(state.validationErrors) { errors, item ->
        getMaxPriceError(errors, item)
    }
    actionHandler.asFlow(
        DraftChange.DeliveryOptionsChange(
            parcelGroupId = draftId,
            modified = updatedDeliveryOptions,
            errors = updatedErrors
        )
    ).collectSuccessAndSetState(UpdateDeliveryOptionsReducer)
}

// Options keep their identity (id and parcel group): the changed ones replace the stored ones, the others stay.
private fun List<ModifiedDeliveryOptionData>.merge(stored: Set<ModifiedDeliveryOptionData>) = (this + stored).distinct()

// The form's errors with this option's price-limit message set when its price exceeds the limit, else removed.
private fun getMaxPriceError(errors: Set<FormatterBase>, item: DeliveryMethodItem): Set<FormatterBase> {
    val optionErrors = deliveryOptionErrors(errors) - item.id +
        if (item.currentPrice > item.maxPrice) mapOf(item.id to item.maxPriceExceededErrorMessage) else emptyMap()
    val others = errors.filterNot { it is FormError.DeliveryMethods }.toSet()
    return if (optionErrors.isEmpty()) others else others + FormError.DeliveryMethods(null, optionErrors)
}
