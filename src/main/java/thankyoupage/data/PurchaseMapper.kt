package thankyoupage.data

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase

/**
 * Maps the server's payment resolution onto the purchase model. The model's object names do not
 * read as the server's values; each pairing follows the event the thank-you page tracks for it
 * (thankyoupage.TrackPaymentResolutionCoroutine): Cancelled = cash on delivery, Failed = external
 * payment (pending transfer), Succeeded = in progress, Pending = paid (success), Unknown = failure.
 */
class PurchaseMapper {

    fun toPaymentResolution(resolution: PaymentResolution): Purchase.PaymentResolution =
        when (resolution) {
            PaymentResolution.CASH_ON_DELIVERY -> Purchase.PaymentResolution.Cancelled
            PaymentResolution.PENDING_TRANSFER -> Purchase.PaymentResolution.Failed
            PaymentResolution.IN_PROGRESS -> Purchase.PaymentResolution.Succeeded
            PaymentResolution.PAID -> Purchase.PaymentResolution.Pending
            PaymentResolution.ERROR,
            PaymentResolution.UNKNOWN__ -> Purchase.PaymentResolution.Unknown
        }
}
