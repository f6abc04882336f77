/*
 * Groups parcel delivery items under one titled entry with large and small images, tracking
 * current and default selection as separate flags.
 */
package app.delivery

data class DeliveryParcelGroupItem(
    val id: String,
    val title: String,
    val contentDescription: String,
    val imageUrl: String,
    val smallImageUrl: String,
    val deliveryParcelItems: List<DeliveryParcelItem>,
    val isSelected: Boolean,
    val isSelectedByDefault: Boolean,
)
