/*
 * Parcelable camera state that writes bearing, target, tilt and zoom in a fixed order, and CREATOR
 * rebuilds them in that same order. The target is nested by handing the same Parcel to LatLng2's
 * own write and read, so the field orders of both classes must stay matched.
 */
package mapcomponent

import android.os.Parcel
import android.os.Parcelable

data class CameraPosition2(
        val bearing: Float,
        val target: LatLng2,
        val tilt: Float,
        val zoom: Float) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(bearing)
        target.writeToParcel(out, flags)
        out.writeFloat(tilt)
        out.writeFloat(zoom)
    }

    override fun toString(): String {
        return "CameraPosition(bearing=$bearing, target=$target, tilt=$tilt, zoom=$zoom)"
    }

    class Creator : Parcelable.Creator<CameraPosition2> {
        override fun createFromParcel(parcel: Parcel): CameraPosition2 {
            // Kotlin evaluates arguments left to right, so the reads run bearing, then target's
            // two doubles, then tilt, then zoom, matching writeToParcel; reordering either side
            // would assign values to the wrong fields.
            return CameraPosition2(parcel.readFloat(), LatLng2.CREATOR.createFromParcel(parcel), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<CameraPosition2?> {
            return arrayOfNulls<CameraPosition2>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraPosition2> = Creator()
    }
}
