/*
 * Confirm callback that hands a delivery option and its price to onConfirm.
 */
package chat.conversation.compose

import app.chat.model.DeliveryOption2
import java.math.BigDecimal

@Suppress("unused")
class NullCheckedPriceCallback(val item: DeliveryOption2?, val onConfirm: (DeliveryOption2, BigDecimal) -> Unit, val price: BigDecimal?) : () -> Unit {
    override fun invoke() {
        // Does nothing when item is null. When item is present but price is null, it throws
        // IllegalArgumentException before onConfirm runs.
        item?.let { onConfirm(it, price ?: throw IllegalArgumentException("Required value was null.".toString())) }
    }
}
