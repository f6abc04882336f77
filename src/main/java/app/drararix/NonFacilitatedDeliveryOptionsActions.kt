/*
 * Groups the non-facilitated delivery option callbacks; each defaults to a no-op, so callers
 * supply only those they need.
 */
package app.drararix

import androidx.compose.runtime.Stable
import app.delivery.DeliveryMethodItem

@Stable
data class NonFacilitatedDeliveryOptionsActions(
    val onBackPressed: () -> Unit = {},
    val onSubmitDeliveryMethods: () -> Unit = {},
    val onUpdateDeliveryMethodItem: (item: DeliveryMethodItem) -> Unit = {},
    val onUrlClick: (url: String) -> Unit = {}
)
