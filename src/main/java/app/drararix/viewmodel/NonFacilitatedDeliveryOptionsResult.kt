/*
 * Parcelable reply holding the delivery method items chosen in
 * NonFacilitatedDeliveryOptionsActivity. It is serialized manually as a count, then each item in
 * sequence.
 */
package app.drararix.viewmodel

import android.os.Parcel
import android.os.Parcelable
import app.delivery.DeliveryMethodItem
import kotlinx.parcelize.parcelableCreator

data class NonFacilitatedDeliveryOptionsResult(
    val selectedDeliveryMethodsItems: List<DeliveryMethodItem>
) : Parcelable {
    /**
     * Reads the count first, then that many items through DeliveryMethodItem's parcelize creator.
     * This must stay in step with writeToParcel: for example, 3 followed by three payloads
     * restores three items.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<DeliveryMethodItem>().apply {
            repeat(parcel.readInt()) { add(parcelableCreator<DeliveryMethodItem>().createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedDeliveryMethodsItems.size)
        // Each item writes only its own fields with no class name, which is why reading needs a
        // known creator.
        selectedDeliveryMethodsItems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonFacilitatedDeliveryOptionsResult> {
        override fun createFromParcel(parcel: Parcel): NonFacilitatedDeliveryOptionsResult {
            return NonFacilitatedDeliveryOptionsResult(parcel)
        }

        override fun newArray(size: Int): Array<NonFacilitatedDeliveryOptionsResult?> {
            return arrayOfNulls(size)
        }
    }
}
