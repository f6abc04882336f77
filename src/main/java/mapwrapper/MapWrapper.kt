/*
 * Adapts a GoogleMap to the MapComponent interface. App-level geo types, camera updates and marker
 * options are converted to Maps SDK types on the way in, and positions come back as app types. Map
 * listeners are forwarded to the receiver, injector, builder and callbacks interfaces. Markers
 * added here and markers reported by clicks are both wrapped in MarkerWrapper. Apart from the map
 * reference no state is kept, so each getter reads the map again on every call.
 */
package mapwrapper

import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import input.toGeoPoint
import input.toLatLng
import mapcomponent.CameraPosition2
import mapcomponent.CameraUpdate
import mapcomponent.MapComponent
import mapcomponent.MarkerOptions
import navigation.MapNavigator
import projection.MapProjection
import survey.MapUiSettings

/**
 * Every call on the map can throw RemoteException, and each one is rethrown wrapped in RuntimeRemoteException, so
 * callers only have to handle that one type.
 */
class MapWrapper(
    val map: GoogleMap,
) : MapComponent {

    /**
     * A new navigator instance is returned on every call.
     */
    override fun getNavigator(): MapNavigator = MapNavigator()
    override fun getRepository(): MapProjection {
            val repository = try {
                MapProjection(map.projection)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return repository
        }
    /**
     * The arguments are passed as bearing, target, tilt, zoom; the target is converted back to the
     * app's geo type.
     */
    override fun getModule(): CameraPosition2 {
            val position = try {
                map.cameraPosition
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val geoPoint = position.target.toGeoPoint()
            return CameraPosition2(position.bearing, geoPoint, position.tilt, position.zoom)
        }
    val uiSettings: MapUiSettings
        get() {
            val uiSettings = try {
                // Created once and cached on the map.
                map.uiSettings
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return MapUiSettings(uiSettings)
        }

    /**
     * Fields left null in the app options keep these defaults. The anchor (0.5, 1.0) puts the
     * bottom centre of the icon on the position, and the info window sits at the top centre. The
     * result is null when the map adds no marker.
     */
    override fun createSubcomponent(options: MarkerOptions): MarkerWrapper? {
        // Default marker options
        val options1 = com.google.android.gms.maps.model.MarkerOptions().anchor(0.5f, 1.0f).visible(true).flat(false)
            .rotation(0.0f).infoWindowAnchor(0.5f, 0.0f).alpha(1.0f)

        options.position?.let { 
            options1.position(it.toLatLng())
        }

        options.icon?.let {
            // The icon must be a PaymentMapAdapter, otherwise this cast throws ClassCastException.
            val i0 = (it as PaymentMapAdapter).bitmapDescriptor
            options1.icon(i0)
        }

        options.title?.let {
            options1.title(it)
        }

        options.zIndex?.let { 
            // The app's z-index is narrowed to Float, as the SDK expects.
            options1.zIndex(it.toFloat())
        }

        val marker = try {
            val marker = map.addMarker(options1)
            marker
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        
        return marker?.let { MarkerWrapper(it) }
    }

    override fun attachInjector(update: CameraUpdate) {
        // Every branch except NoOp gets a camera update from CameraUpdateFactory and
        // applies it.
        val newLatLngBounds = when (update) {
            is CameraUpdate.NewLatLng -> {
                val location = update.position.toLatLng()
                try {
                    CameraUpdateFactory.newLatLng(location)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            is CameraUpdate.NewLatLngZoom -> {
                val location = update.position.toLatLng()
                try {
                    CameraUpdateFactory.newLatLngZoom(location, update.zoom)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            is CameraUpdate.NewLatLngBounds -> {
                // The SDK bounds are built from the southwest and northeast corners, in that
                // order.
                val valueNorth = LatLngBounds(
                    update.latLngBounds.southwest.toLatLng(),
                    update.latLngBounds.northeast.toLatLng()
                )
                try {
                    CameraUpdateFactory.newLatLngBounds(valueNorth, update.padding)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            is CameraUpdate.NoOp -> return
            is CameraUpdate.ZoomUpdate.ZoomBy -> {
                try {
                    CameraUpdateFactory.zoomBy(0f)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            CameraUpdate.ZoomUpdate.ZoomIn -> {
                try {
                    CameraUpdateFactory.zoomIn()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            CameraUpdate.ZoomUpdate.ZoomOut -> {
                try {
                    CameraUpdateFactory.zoomOut()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
        try {
            // The update is applied only after a branch succeeds.
            map.animateCamera(newLatLngBounds)
            return
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun release() {
        try {
            map.isMyLocationEnabled = true
            return
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

   
    override fun injectAddressMap(activity: MapComponent.Receiver) {
        // The move-started reason code reported by the map is passed straight to onResult.
        val _callback = GoogleMap.OnCameraMoveStartedListener(activity::onResult)
        try {
            // GoogleMap keeps one listener of each kind, so each of these setters replaces
            // whatever listener was set earlier.
            map.setOnCameraMoveStartedListener(_callback)
            return 
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun injectPickupPointMap(fragment: MapComponent.Injector) {
        val _callback = GoogleMap.OnMapClickListener { fragment.inject(it.toGeoPoint()) }
        try {
            map.setOnMapClickListener(_callback)
            return 
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun injectPickupPointView(fragment: MapComponent.Builder) {
        // Returning true consumes the click, so the map's default marker handling is skipped. Each
        // click creates a new wrapper, but because the wrapper is a data class it still compares
        // equal to others around the same marker.
        val _callback = GoogleMap.OnMarkerClickListener { fragment.setSubcomponent(MarkerWrapper(it)); true }
        try {
            map.setOnMarkerClickListener(_callback)
            return
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun bind(bindings: MapComponent.Callbacks) {
        // The listener fires when camera movement ends and calls onClose.
        val _callback = GoogleMap.OnCameraIdleListener(bindings::onClose)
        try {
            map.setOnCameraIdleListener(_callback)
            return 
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

}
