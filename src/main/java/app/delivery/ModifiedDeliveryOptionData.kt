/*
 * Describes one delivery option with its title, offer types, price and selection state.
 */
package app.delivery

import java.math.BigDecimal

data class ModifiedDeliveryOptionData(
    val deliveryOptionId: String,
    val parcelGroupId: String?,
    val title: String,
    val supportedOfferTypes: Set<String>,
    val currentPrice: BigDecimal,
    val selected: Boolean
) {

    /**
     * Only the parcel group and option id count here, so a copy with a new price or selection
     * still equals the original.
     */
    override fun equals(other: Any?): Boolean {
        return other is ModifiedDeliveryOptionData &&
            parcelGroupId == other.parcelGroupId &&
            deliveryOptionId == other.deliveryOptionId
    }

    /**
     * Hashes the same two fields as equals, with a null parcel group adding 0, so equal items
     * always hash alike.
     */
    override fun hashCode(): Int {
        return 31 * (parcelGroupId?.hashCode() ?: 0) + deliveryOptionId.hashCode()
    }
}
