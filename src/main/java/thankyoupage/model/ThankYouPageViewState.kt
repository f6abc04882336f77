/*
 * Immutable screen state held as a data class, so updates go through copy and equality compares
 * all ten fields. Four fields are nullable, and for them absence means null. The companion
 * converts a PaymentResolution into a UiState, the type of paymentStatus.
 */
package thankyoupage.model

import app.core.error.AppError
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase.Metadata
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase.PaymentResolution
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.model.DeliveryOption

/**
 * A new state starts as loading and unpaid, with no user name and no error.
 */
data class ThankYouPageViewState(
    val paymentStatus: UiState = UiState.Loading.INSTANCE,
    val deliveryOptionType: DeliveryOption = DeliveryOption.OTHER,
    val userName: String? = null,
    val isPaid: Boolean = false,
    val retryPaymentInProgress: Boolean = false,
    val smartSavingsInCents: Int? = null,
    val conversationUrl: String = "",
    val paymentId: String? = null,
    val error: AppError? = null,
    val metadata: Metadata = Metadata(null, null)
) {

    companion object {
        /**
         * The when has no else branch, so it must stay exhaustive and a new PaymentResolution case
         * stops compilation here until it is mapped. Succeeded is matched by type with is, and the
         * other four cases by equality.
         */
        fun toViewState(status: PaymentResolution): UiState = when (status) {
            is PaymentResolution.Succeeded -> UiState.Loading.INSTANCE
            PaymentResolution.Failed -> UiState.Success.INSTANCE
            PaymentResolution.Pending -> UiState.Cancelled.INSTANCE
            PaymentResolution.Cancelled -> UiState.Cancelled.INSTANCE
            PaymentResolution.Unknown -> UiState.Empty.INSTANCE
        }
    }
}
