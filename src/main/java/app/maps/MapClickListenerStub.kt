/*
 * Binder stub that decodes a map click transaction and hands it to the click listener, reading a
 * LatLng from the parcel, copying its coordinates into a LatLng2 and writing a no-exception reply.
 */
package app.maps

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import mapclick.MapClickHandler
import mapcomponent.LatLng2
import mapsdk.MapClickStub
import mapsinternal.BaseBinderStub
import mapsinternal.ParcelUtils

abstract class MapClickListenerStub(interfaceName: String) : BaseBinderStub(interfaceName) {

    @Throws(RemoteException::class)
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {

        // Only transaction code 1 is handled; every other code returns false without reading or
        // writing either parcel.
        return if (code != 1) {
            false
        } else {
            val latLng = ParcelUtils.readTypedObject(data, LatLng.CREATOR)
            ((this as MapClickStub).callback as MapClickHandler).listener.onMapClick(
                LatLng2(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude
                )
            )
            reply.writeNoException()
            true
        }
    }
}
