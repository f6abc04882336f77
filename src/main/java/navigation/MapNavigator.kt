package navigation

import android.graphics.Bitmap
import mapcomponent.BitmapDescriptor
import mapfactory.BitmapDescriptorFactory
import mapwrapper.PaymentMapAdapter

/**
 * The map component's icon factory (MapComponent.getNavigator): turns a bitmap into the Maps SDK's marker icon.
 */
class MapNavigator : BitmapDescriptorFactory {
    override fun fromBitmap(bitmap: Bitmap): BitmapDescriptor =
        PaymentMapAdapter(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
}
