/*
 * Bundles the seller id, delivery option id and an optional starting map point into one Parcelable
 * value. writeToParcel and the CREATOR must use the same field order: two strings, then the point.
 */
package pl.ixdavia.android.lokalnie.deliverymap.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import mapcomponent.LatLng2 as LatLng

@Keep
data class DeliveryMapArguments(
        val sellerId: String,
        val deliveryOptionId: String,
        val initialPointLatLng: LatLng?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMapArguments> = object : Parcelable.Creator<DeliveryMapArguments> {
            override fun createFromParcel(parcel: Parcel): DeliveryMapArguments =
                    DeliveryMapArguments(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable<LatLng>(DeliveryMapArguments::class.java.classLoader)
                    )

            override fun newArray(size: Int): Array<DeliveryMapArguments?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sellerId)
        out.writeString(deliveryOptionId)
        out.writeParcelable(initialPointLatLng, flags)
    }
}
