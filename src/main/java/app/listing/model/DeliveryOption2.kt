/*
 * Holds a delivery option id, an Int price in cents and optional parcel size.
 */
package app.listing.model

data class DeliveryOption2(
    val id: String,
    val priceCents: Int,
    val parcelSize: String?
) {
    override fun toString(): String {
        return "DeliveryOption(id=$id, priceCents=$priceCents, parcelSize=$parcelSize)"
    }
}
