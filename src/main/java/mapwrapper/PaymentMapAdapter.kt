package mapwrapper

import mapcomponent.BitmapDescriptor

/**
 * A marker icon of the Maps SDK as the map component takes it; MapWrapper unwraps it when it adds a marker.
 */
class PaymentMapAdapter(val bitmapDescriptor: com.google.android.gms.maps.model.BitmapDescriptor) : BitmapDescriptor
