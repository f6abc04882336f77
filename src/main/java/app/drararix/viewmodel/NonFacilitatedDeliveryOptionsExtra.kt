/*
 * Parcelable carrier of the delivery method items sent to NonFacilitatedDeliveryOptionsActivity.
 * It is written by hand as an item count followed by each item in list order.
 */
package app.drararix.viewmodel

import android.os.Parcel
import android.os.Parcelable
import app.delivery.DeliveryMethodItem
import kotlinx.parcelize.parcelableCreator

data class NonFacilitatedDeliveryOptionsExtra(
    val deliveryMethodItems: List<DeliveryMethodItem>
) : Parcelable {
    /**
     * Reads the count, then exactly that many items with DeliveryMethodItem's parcelize creator,
     * in the order writeToParcel used. For example, 2 followed by two payloads gives a two-item
     * list, and 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<DeliveryMethodItem>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<DeliveryMethodItem>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deliveryMethodItems.size)
        // Items are written without a class name, so reading relies on the fixed creator above.
        deliveryMethodItems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonFacilitatedDeliveryOptionsExtra> {
        override fun createFromParcel(parcel: Parcel): NonFacilitatedDeliveryOptionsExtra {
            return NonFacilitatedDeliveryOptionsExtra(parcel)
        }

        override fun newArray(size: Int): Array<NonFacilitatedDeliveryOptionsExtra?> {
            return arrayOfNulls(size)
        }
    }
}
