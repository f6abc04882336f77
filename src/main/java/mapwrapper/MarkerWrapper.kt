package mapwrapper

import android.os.RemoteException
import input.PlatformUtils
import mapcomponent.LatLng2
import mapcomponent.Tagged
import pickup.PickupPoint
import G5.c_2

/**
 * Every call on marker.a can throw RemoteException, and each one is rethrown wrapped in b6.d_2.
 */
data class MarkerWrapper(val marker: b6.b_2) : Tagged {
    override val callback: LatLng2
        get() {
            val latLng = try {
                marker.a.zzi()
            } catch (e: RemoteException) {
                throw b6.d_2(e)
            }
            return PlatformUtils.toGeoPoint(latLng)
        }

    // Stores the pickup point as the marker's tag.
    fun setClickListener(clickListener: PickupPoint) {
        // The pickup point is wrapped in c_2 before it is stored as the tag.
        val _clickListener = c_2(clickListener)
        try {
            marker.a.Y(_clickListener)
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun getTag(): Any? {
        try {
            // c_2.m unwraps the object stored by setClickListener.
            val tag = c_2.m(marker.a.zzh())
            return tag
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun remove() {
        try {
            marker.a.zzn()
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

}
