/*
 * Maps order domain statuses to display values: a transaction status to a localized string, and a
 * payment status kind to a resolved colour int. Both functions are stateless and marked
 * @JvmStatic, so Java callers can invoke them without the object instance.
 */
package ordersummary

import android.content.Context
import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus

object OrderStatusFormatter {

    @JvmStatic
    fun getTransactionStatusText(resources: Resources, status: OrderTransactionStatus): String {
        // The when is an expression over the enum, so it must cover every constant. Adding a new
        // status breaks compilation until it is mapped here.
        return resources.getString(when (status) {
            OrderTransactionStatus.WON_AT_AUCTION -> R.string.order_participation_won
            OrderTransactionStatus.BOUGHT -> R.string.order_participation_bought
            OrderTransactionStatus.CANCELED -> R.string.order_participation_canceled
        })
    }

    @JvmStatic
    fun getPaymentStatusColor(context: Context, kind: OrderPaymentStatus.PaymentStatusKind): Int {
        return androidx.core.content.ContextCompat.getColor(context, when (kind) {
            OrderPaymentStatus.PaymentStatusKind.PENDING -> R.color.black_70
            OrderPaymentStatus.PaymentStatusKind.FINISHED -> R.color.success
            OrderPaymentStatus.PaymentStatusKind.CANCELED -> R.color.error_red
        })
    }
}
