/*
 * Immutable snapshot of a purchase. It holds the payment outcome, the delivery kind, identifiers,
 * optional savings and payment id, and error metadata.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.domain.model

data class Purchase(
    val paymentResolution: PaymentResolution,
    val deliveryOptionType: DeliveryOptionType,
    val transactionId: String,
    val conversationUrl: String,
    val smartSavingsInCents: Int?,
    val latestPaymentId: String?,
    val metadata: Metadata,
) {
    /**
     * Both error fields default to null, so Metadata() carries no error details.
     */
    data class Metadata(
        val errorDescription: String? = null,
        val errorAdditionalInfo: String? = null
    )

    enum class DeliveryOptionType {
        OTHER, FACILITATED, IN_PERSON
    }

    /**
     * The subclasses are singleton objects, so a when over them can be exhaustive without an else
     * branch.
     */
    sealed class PaymentResolution {
        object Cancelled : PaymentResolution()
        object Failed : PaymentResolution()
        object Succeeded : PaymentResolution()
        object Pending : PaymentResolution()
        object Unknown : PaymentResolution()
    }
}
