/*
 * Wraps a DeliveryMethodItem with its own id plus carrier id and image.
 */
package app.delivery

data class DeliveryParcelItem(
    val id: String,
    val deliveryMethodItem: DeliveryMethodItem,
    val carrierId: String,
    val carrierImageUrl: String
)
