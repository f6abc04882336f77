package app.map.view

import pl.ixdavia.android.lokalnie.R
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MapFragmentContract
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment.MobileServicesMapCore

/**
 *  This class delegates all the MobileServicesMapFragment calls to the MapView.
 *  Required to implement LifecycleAwareness under the hood
 */
internal class MapFragmentDelegate : MapFragmentContract {

    @VisibleForTesting
    var mapView: MapView? = null

    // Kept for onCreateView: the owner sets it from its own onViewCreated, before this fragment's view exists.
    private var callback: MobileServicesMapCore? = null

    override fun onStop() {
        mapView?.let { map -> map.onStop() }
    }

    override fun onResume() {
        mapView?.let { map -> map.onResume() }
    }

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        // If the layout has no view with this id, mapView stays null and every forwarded call
        // below does nothing.
        mapView = view.findViewById(R.id.mapView)
        mapView?.let { map -> map.onCreate(savedInstanceState) }
        callback?.let { setCallback(it) }
    }

    /**
     * Called before onCreateView, the map is asked for once onCreateView has the view.
     */
    override fun setCallback(callback: MobileServicesMapCore) {
        this.callback = callback
        mapView?.let { map ->
            map.getMapAsync(MapStyleCallback(this, callback))
        }
    }

    override fun onStart() {
        mapView?.let { map -> map.onStart() }
    }

    override fun onAttach(context: Context) {
        // onAttach runs before onCreateView, so Maps is initialised before any MapView is created.
        MapsInitializer.initialize(context.applicationContext)
    }

    override fun onDestroyView() {
        mapView?.let { map -> map.onDestroy() }
        // Clearing the reference keeps the destroyed view from being held, and later lifecycle
        // calls become no-ops until the next onCreateView.
        mapView = null
    }

    override fun onPause() {
        mapView?.let { map -> map.onPause() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.let { map -> map.onSaveInstanceState(outState) }
    }

    override fun onLowMemory() {
        mapView?.let { map -> map.onLowMemory() }
    }
}
