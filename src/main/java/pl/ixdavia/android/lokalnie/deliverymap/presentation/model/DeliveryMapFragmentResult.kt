/*
 * Packages the chosen pickup point's details and its coordinates as one Parcelable result.
 * PickupPointDetails is written with its own writeToParcel and read back through its CREATOR, with
 * no class name or null marker. So the coordinates must follow it directly in the parcel, and any
 * change to either side's layout must match on the other.
 */
package pl.ixdavia.android.lokalnie.deliverymap.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails
import mapcomponent.LatLng2 as LatLng

@Keep
data class DeliveryMapFragmentResult(
        val pickupPointDetails: PickupPointDetails,
        val pickupPointCoordinates: LatLng
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMapFragmentResult> = object : Parcelable.Creator<DeliveryMapFragmentResult> {
            override fun createFromParcel(parcel: Parcel): DeliveryMapFragmentResult {
                val pickupPointDetails = PickupPointDetails.CREATOR.createFromParcel(parcel)
                val pickupPointCoordinates = parcel.readParcelable<LatLng>(DeliveryMapFragmentResult::class.java.classLoader)
                // The !! relies on writeToParcel having written pickupPointCoordinates, which is
                // non-null.
                return DeliveryMapFragmentResult(pickupPointDetails, pickupPointCoordinates!!)
            }

            override fun newArray(size: Int): Array<DeliveryMapFragmentResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        pickupPointDetails.writeToParcel(out, flags)
        out.writeParcelable(pickupPointCoordinates, flags)
    }
}
