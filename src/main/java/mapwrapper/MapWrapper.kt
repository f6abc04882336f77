package mapwrapper

import A9.y_2
import O5.e_2
import Z5.j_2
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLngBounds
import fragmentcallbacks.FragmentCallback
import input.PlatformUtils
import mapcallbacks.MapCallbacksAdapter
import mapcomponent.CameraPosition2
import mapcomponent.CameraUpdate
import mapcomponent.MapComponent
import mapcomponent.MarkerOptions
import navigation.MapNavigator
import performance.PerfRegistrarFactory
import pickupmap.PickupPointMapCallback
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import projection.MapProjection
import survey.MapUiSettings

/**
 * Every call on map.a can throw RemoteException, and each one is rethrown wrapped in b6.d_2, so
 * callers only have to handle that one type.
 */
class MapWrapper(
    val map: Z5.a_2,
) : MapComponent {

    override val navigator: MapNavigator
        get() = MapNavigator()
    override val repository: MapProjection
        get() {
            val repository = try {
                MapProjection(Ea.p_2(map.a.c(), 7))
            } catch (e: RemoteException) {
                throw b6.d_2(e)
            }
            return repository
        }
    override val module: CameraPosition2
        get() {
            val position = try {
                map.a.f()
            } catch (e: RemoteException) {
                throw b6.d_2(e)
            }
            // Only the target is converted to the app's geo point. The other fields pass through
            // unchanged.
            val geoPoint = PlatformUtils.toGeoPoint(position.target)
            return CameraPosition2(position.d, geoPoint, position.c, position.b)
        }
    val uiSettings: MapUiSettings
        get() {
            val uiSettings = try {
                // Created once and cached on the map.
                if (map.b == null) {
                    map.b = Lb.y_2(map.a.d0(), 1)
                }
                map.b
            } catch (e: RemoteException) {
                throw b6.d_2(e)
            }
            // Each read builds a new MapUiSettings around the same cached object.
            return MapUiSettings(uiSettings)
        }

    override fun createSubcomponent(options: MarkerOptions): MarkerWrapper? {
        // Default marker options
        val options1 = b6.c_2().apply {
            e = 0.5f
            f = 1.0f
            h = true
            i = false
            j = 0.0f
            k = 0.5f
            l = 0.0f
            x = 1.0f
        }

        // Only the non-null fields of options override the defaults above. Null fields keep the
        // default values.
        options.position?.let { 
            options1.a = PlatformUtils.toLatLng(it)
        }

        options.icon?.let {
            // The icon must be a PaymentMapAdapter. Any other implementation throws
            // ClassCastException here.
            val i0 = (it as PaymentMapAdapter).bitmapDescriptor
            options1.d = i0
        }

        options.title?.let {
            options1.b = it
        }

        options.rotation?.let { 
            options1.y = it.toFloat()
        }

        val marker = try {
            val marker = map.a.e0(options1)
            marker
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
        
        // If the map returns no marker, the result is null rather than a wrapper.
        return marker?.let { MarkerWrapper(b6.b_2(it)) }
    }

    override fun attachInjector(update: CameraUpdate) {
        // Every branch except NoOp gets a camera update from the factory returned by y_2.G() and
        // wraps it in e_2.
        val newLatLngBounds = when (update) {
            is CameraUpdate.NewLatLng -> {
                val location = PlatformUtils.toLatLng(update.position)
                try {
                    val factory = y_2.G()
                    e_2(factory.D(location))
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
            is CameraUpdate.NewLatLngZoom -> {
                val location = PlatformUtils.toLatLng(update.position)
                try {
                    val factory = y_2.G()
                    e_2(factory.x0(location, update.zoom))
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
            is CameraUpdate.NewLatLngBounds -> {
                // The corners are converted one by one and passed southwest first, as the
                // LatLngBounds constructor expects.
                val valueNorth = LatLngBounds(
                    PlatformUtils.toLatLng(update.latLngBounds.southwest),
                    PlatformUtils.toLatLng(update.latLngBounds.northeast)
                )
                try {
                    val factory = y_2.G()
                    e_2(factory.o(valueNorth, update.padding))
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
            is CameraUpdate.NoOp -> throw NullPointerException()
            is CameraUpdate.ZoomUpdate.ZoomBy -> {
                try {
                    e_2(y_2.G().k0())
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
            CameraUpdate.ZoomUpdate.ZoomIn -> {
                try {
                    e_2(y_2.G().J())
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
            CameraUpdate.ZoomUpdate.ZoomOut -> {
                try {
                    e_2(y_2.G().o0())
                } catch (e: RemoteException) {
                    throw b6.d_2(e)
                }
            }
        }
        try {
            // The update is applied only after a branch succeeds. The cast throws
            // ClassCastException if the wrapped object is not a G5.b_2.
            map.a.t0(newLatLngBounds.a as G5.b_2)
            return
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun release() {
        try {
            map.a.k()
            return
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

   
    override fun injectAddressMap(activity: AddressMapActivity) {
        val _callback = PerfRegistrarFactory(activity)
        try {
            map.a.l0(Z5.h_2(_callback))
            return 
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun injectPickupPointMap(fragment: PickupPointMapFragment) {
        val _callback = PickupPointMapCallback(fragment)
        try {
            map.a.H(Z5.d_2(_callback))
            return 
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun injectPickupPointView(fragment: PickupPointMapFragment) {
        val _callback = FragmentCallback(fragment, 2)
        try {
            map.a.K(j_2(_callback))
            return
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

    override fun bind(bindings: MapComponent.Callbacks) {
        // The app's callbacks are adapted to the map's listener type before they are registered.
        val _callback = MapCallbacksAdapter(bindings)
        try {
            map.a.t(Z5.i_2(_callback))
            return 
        } catch (e: RemoteException) {
            throw b6.d_2(e)
        }
    }

}
