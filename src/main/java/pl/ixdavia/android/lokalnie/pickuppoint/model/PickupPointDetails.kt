package pl.ixdavia.android.lokalnie.pickuppoint.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The details of one pickup point shown under the map when it is selected, and handed back to the
 * screen that opened the map.
 */
data class PickupPointDetails(
    val id: String,
    val name: String,
    val address: String,
    val description: String?,
    val openingHours: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
        out.writeString(description)
        out.writeString(openingHours)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupPointDetails> = object : Parcelable.Creator<PickupPointDetails> {
            override fun createFromParcel(parcel: Parcel): PickupPointDetails = PickupPointDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PickupPointDetails?> = arrayOfNulls(size)
        }
    }
}
