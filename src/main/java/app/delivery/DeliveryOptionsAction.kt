/*
 * Defines the closed set of delivery options actions: opening a URL, dismissing, confirming
 * quantity or offer type changes, resetting quantity, navigating with an extra, and reporting a
 * confirm result.
 */
package app.delivery

import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsExtra
import app.core.error.AppError
import app.core.flow.AccountChooserMarker

/**
 * Every subtype inherits AccountChooserMarker through this base class.
 */
sealed class DeliveryOptionsAction : AccountChooserMarker {
    data class OpenUrl(val url: String) : DeliveryOptionsAction()
    object Dismiss : DeliveryOptionsAction()
    /**
     * Carries both quantities, and nothing here requires one to relate to the other.
     */
    data class ConfirmQuantityChange(val supportedQuantity: Int, val newQuantity: Int) : DeliveryOptionsAction()
    data class ConfirmOfferTypeChange(val offerTypeId: String) : DeliveryOptionsAction()
    /**
     * The quantity may be null.
     */
    data class ResetQuantity(val quantity: Int?) : DeliveryOptionsAction()
    data class NavigateToNonFacilitatedDeliveryOptions(
        val extra: NonFacilitatedDeliveryOptionsExtra
    ) : DeliveryOptionsAction()

    /**
     * Nested sealed type, so a when over ConfirmResult covers Loading, Success and Error
     * exhaustively while each is still a DeliveryOptionsAction.
     */
    sealed class ConfirmResult : DeliveryOptionsAction() {
        object Loading : ConfirmResult()
        object Success : ConfirmResult()
        data class Error(val error: AppError) : ConfirmResult()
    }
}
