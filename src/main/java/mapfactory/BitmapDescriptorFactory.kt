package mapfactory

import android.graphics.Bitmap
import mapcomponent.BitmapDescriptor

/**
 * Makes marker icons for the map component from bitmaps (the map's own navigator implements it).
 */
interface BitmapDescriptorFactory {
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor
}
