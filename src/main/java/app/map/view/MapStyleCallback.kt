/*
 * Once the map is ready, reads the raw style resource into bytes, applies it as the map's style,
 * and then hands the map, wrapped in MapWrapper, to the stored core callback. MapFragmentDelegate
 * registers this object through getMapAsync, and it borrows a Context from that delegate's
 * MapView.
 */
package app.map.view

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import mapwrapper.MapWrapper
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment.MobileServicesMapCore
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * This class helps to apply custom Map Style.
 */
internal class MapStyleCallback(
    private val delegate: MapFragmentDelegate,
    private val callback: MobileServicesMapCore
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // Throws if onDestroyView has already cleared mapView before the map became ready.
        val context = requireNotNull(delegate.mapView?.context)
        val stream = try {
            val inputStream = context.resources.openRawResource(R.raw.style)
            ByteArrayOutputStream().let { out ->
                val buffer = ByteArray(1024)
                var bytesRead = 0
                try {
                    // Each read fills up to 1024 bytes, and -1 marks the end of the stream.
                    while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                        out.write(buffer, 0, bytesRead)
                    }
                } finally {
                    IOUtils.closeQuietly(inputStream)
                    IOUtils.closeQuietly(out)
                }
                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // here.
                out.toByteArray()
            }
        } catch (e: IOException) {
            throw Resources.NotFoundException("Failed to read resource ${R.raw.style}: $e")
        }
        val mapStyleOptions = MapStyleOptions(stream.toString(Charsets.UTF_8))
        map.setMapStyle(mapStyleOptions)
        // The callback only receives the map after the style has been set.
        callback.onEvent(MapWrapper(map))
    }
}
