// Stand-in for the Google Maps SDK under Robolectric (the SDK's map renders in Google Play services, which the
// stand-in phone has not): MapView hands out a GoogleMap over an in-memory map that keeps the camera, the markers and
// the listeners (camera move started, move and idle, map and marker clicks); a test drags it as a finger does (drag:
// the move starts as a gesture, the camera moves, it settles); the camera and icon factories are installed as
// MapsInitializer would. Programmatic camera moves report idle only. Tests use it through
// @Config(shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class],
//         instrumentedPackages = ["com.google.android.gms.maps"]).
package stub.maps

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.ln
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

object MapsStandIn {

    /** One marker on the stand-in map. */
    class Marker(val position: LatLng, val icon: Any?, val zIndex: Float) {
        var tag: Any? = null
        var removed = false
        internal lateinit var delegate: zzah
    }

    /** The map MapView hands out: camera, markers, listeners. */
    class Map {
        var camera = CameraPosition(LatLng(0.0, 0.0), 1f, 0f, 0f)
        val markers = ArrayList<Marker>()
        private var cameraIdle: zzp? = null
        private var cameraMoveStarted: zzv? = null
        private var cameraMove: zzt? = null
        private var mapClick: zzan? = null
        private var markerClick: zzav? = null
        val googleMap = GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, args -> mapCall(name, args) })

        /** The markers still on the map. */
        fun shown(): List<Marker> = markers.filter { !it.removed }

        fun tapMarker(marker: Marker) = markerClick?.zzb(marker.delegate)

        fun tapMap(position: LatLng) = mapClick?.zzb(position)

        /** A finger drags the map to [target]: the move starts as a gesture, the camera moves there, and it settles (idle). */
        fun drag(target: LatLng) {
            cameraMoveStarted?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
            camera = CameraPosition(target, camera.zoom, camera.tilt, camera.bearing)
            cameraMove?.zzb()
            cameraIdle?.zzb()
        }

        /** What the screen shows of the map at the camera (a 1080 x 1920 screen of 256-pixel tiles). */
        fun visibleBounds(): LatLngBounds {
            val lngSpan = 360.0 * (1080 / 256.0) / 2.0.pow(camera.zoom.toDouble())
            val latSpan = lngSpan * 1920 / 1080 / 2
            val t = camera.target
            return LatLngBounds(LatLng(t.latitude - latSpan / 2, t.longitude - lngSpan / 2), LatLng(t.latitude + latSpan / 2, t.longitude + lngSpan / 2))
        }

        private fun move(update: IObjectWrapper) {
            @Suppress("UNCHECKED_CAST")
            camera = (ObjectWrapper.unwrap(update) as (CameraPosition) -> CameraPosition)(camera)
            cameraIdle?.zzb()
        }

        private fun mapCall(name: String, args: Array<Any?>): Any? = when (name) {
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> move(args[0] as IObjectWrapper)
            "getProjection" -> proxy(IProjectionDelegate::class.java) { method, _ ->
                if (method == "getVisibleRegion") visibleBounds().let { VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude), LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it) } else null
            }
            "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
            "addMarker" -> (args[0] as MarkerOptions).let { options ->
                val marker = Marker(options.position, options.icon, options.zIndex)
                markers.add(marker)
                marker.delegate = proxy(zzah::class.java) { method, margs -> markerCall(marker, method, margs) }
                marker.delegate
            }
            "setOnCameraIdleListener" -> { cameraIdle = args[0] as zzp?; null }
            "setOnCameraMoveStartedListener" -> { cameraMoveStarted = args[0] as zzv?; null }
            "setOnCameraMoveListener" -> { cameraMove = args[0] as zzt?; null }
            "setOnMapClickListener" -> { mapClick = args[0] as zzan?; null }
            "setOnMarkerClickListener" -> { markerClick = args[0] as zzav?; null }
            "setMapStyle" -> true
            else -> null
        }

        private fun markerCall(marker: Marker, name: String, args: Array<Any?>): Any? = when (name) {
            "zzj" -> marker.position
            "zzz" -> { marker.tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null }
            "zzi" -> wrap(marker.tag)
            "zzo" -> { marker.removed = true; null }
            "zzE" -> args[0] === marker.delegate
            "zzk" -> "m" + markers.indexOf(marker)
            else -> null
        }
    }

    /** The map the last MapView handed out. */
    lateinit var map: Map

    private fun <T> proxy(type: Class<T>, call: (String, Array<Any?>) -> Any?): T {
        lateinit var self: Any
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val arguments = args ?: emptyArray()
            when (method.name) {
                "equals" -> self === arguments[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> type.simpleName + "@stand-in"
                "asBinder" -> null
                else -> call(method.name, arguments) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> System.identityHashCode(self)
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        }
        return type.cast(self)
    }

    private fun update(change: (CameraPosition) -> CameraPosition): IObjectWrapper = wrap(change)

    /** The SDK's object wrapper, also around null (ObjectWrapper.wrap takes no null). */
    private fun wrap(value: Any?): IObjectWrapper =
        ObjectWrapper::class.java.getDeclaredConstructor(Any::class.java).apply { isAccessible = true }.newInstance(value)

    private fun zoomFor(bounds: LatLngBounds): Float {
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).coerceAtLeast(1e-6)
        return (ln(360.0 * (1080 / 256.0) / lngSpan) / ln(2.0)).toFloat()
    }

    /** What MapsInitializer does with the SDK's factories: camera updates and marker icons. */
    fun installFactories() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            when (name) {
                "newCameraPosition" -> update { args[0] as CameraPosition }
                "newLatLng" -> update { CameraPosition(args[0] as LatLng, it.zoom, it.tilt, it.bearing) }
                "newLatLngZoom" -> update { CameraPosition(args[0] as LatLng, args[1] as Float, it.tilt, it.bearing) }
                "newLatLngBounds", "newLatLngBoundsWithSize" -> update { (args[0] as LatLngBounds).let { b -> CameraPosition(b.center, zoomFor(b), it.tilt, it.bearing) } }
                "zoomIn" -> update { CameraPosition(it.target, it.zoom + 1, it.tilt, it.bearing) }
                "zoomOut" -> update { CameraPosition(it.target, it.zoom - 1, it.tilt, it.bearing) }
                "zoomBy", "zoomByWithFocus" -> update { CameraPosition(it.target, it.zoom + args[0] as Float, it.tilt, it.bearing) }
                "zoomTo" -> update { CameraPosition(it.target, args[0] as Float, it.tilt, it.bearing) }
                else -> update { it }
            }
        })
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) { _, args -> wrap(args.firstOrNull() as? Bitmap) })
    }

    @Implements(value = MapsInitializer::class, isInAndroidSdk = false)
    class MapsInitializerStandIn {
        companion object {
            @JvmStatic
            @Implementation
            fun initialize(context: Context, renderer: MapsInitializer.Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
                installFactories()
                return 0
            }
        }
    }

    /** On the ViewGroup shadow, as Robolectric needs for a MapView inflated from a layout. */
    @Implements(value = MapView::class, isInAndroidSdk = false)
    class MapViewStandIn : ShadowViewGroup() {
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            installFactories()
            map = Map()
            callback.onMapReady(map.googleMap)
        }

        @Implementation fun onCreate(bundle: Bundle?) = Unit
        @Implementation fun onStart() = Unit
        @Implementation fun onResume() = Unit
        @Implementation fun onPause() = Unit
        @Implementation fun onStop() = Unit
        @Implementation fun onDestroy() = Unit
        @Implementation fun onLowMemory() = Unit
        @Implementation fun onSaveInstanceState(bundle: Bundle) = Unit
    }
}
