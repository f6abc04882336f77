/*
 * Parcelable geographic point written as two doubles and read back in the same order by CREATOR.
 * CameraPosition2 nests it through these same methods.
 */
package mapcomponent

import android.os.Parcel
import android.os.Parcelable

data class LatLng2(
        val latitude: Double,
        val longitude: Double) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun toString(): String {
        return "LatLng(latitude=$latitude, longitude=$longitude)"
    }

    class Creator : Parcelable.Creator<LatLng2> {
        override fun createFromParcel(parcel: Parcel): LatLng2 {
            // Latitude is read first to match writeToParcel; swapping the reads would swap the
            // coordinates.
            return LatLng2(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LatLng2?> {
            return arrayOfNulls<LatLng2>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng2> = Creator()
    }
}
