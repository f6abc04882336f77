/*
 * Wraps a Maps SDK Marker behind the Tagged interface. It exposes the marker's position as an app
 * geo point, stores a pickup point as its tag, reads the tag back and removes the marker. As a
 * data class, two wrappers are equal when their markers are equal.
 */
package mapwrapper

import android.os.RemoteException
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import input.toGeoPoint
import mapcomponent.LatLng2
import mapcomponent.Tagged
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

/**
 * Every call on the marker can throw RemoteException, and each one is rethrown wrapped in RuntimeRemoteException.
 */
data class MarkerWrapper(val marker: Marker) : Tagged {
    override fun getCallback(): LatLng2 {
            val latLng = try {
                marker.position
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return latLng.toGeoPoint()
        }

    // Stores the pickup point as the marker's tag.
    fun setClickListener(clickListener: PickupPoint) {
        try {
            // Any previous tag is overwritten. getTag later returns this object as Any?, so
            // callers must cast it back.
            marker.tag = clickListener
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun getTag(): Any? {
        try {
            val tag = marker.tag
            return tag
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun remove() {
        try {
            // The marker is removed from the map; this wrapper still refers to it afterwards.
            marker.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

}
