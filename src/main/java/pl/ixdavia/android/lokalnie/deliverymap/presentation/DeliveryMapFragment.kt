/*
 * Shows pickup points on a map inside a full-screen dialog. After the view is created, the
 * fragment hooks onMapReady into the child MapFragment. When the map arrives, the fragment
 * registers itself for marker clicks and camera events and stores the map. It then builds a
 * MarkerManager with pickup-point and cluster renderers and subscribes observers to two view
 * models, before telling the map view model that the map is ready. From then on, camera moves and
 * marker clicks flow back into the view models, and the observers render their state and events.
 */
package pl.ixdavia.android.lokalnie.deliverymap.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import deliverymap.BaseDeliveryMapFragment
import deliverymap.DeliveryMapClickListener
import deliverymap.DeliveryMapFragmentArgs
import deliverymap.DeliveryMapViewModelProviderFactory
import deliverymap.MapEventObserver
import deliverymap.MapStateObserver
import deliverymap.MarkerIconProvider
import deliverymap.MarkersEventObserver
import deliverymap.MarkersStateObserver
import deliverymapviewmodel.ClusterMarker
import deliverymapviewmodel.DeliveryMapViewModel
import deliverymapviewmodel.PickupPointMarker
import extensions.observeEvents
import extensions.observeState
import extensions.viewBinding
import java.io.Serializable
import mapmarkers.MarkerManager
import pl.ixdavia.android.lokalnie.buy.databinding.DeliveryMapFragmentBinding
import pl.ixdavia.android.lokalnie.deliverymap.presentation.model.DeliveryMapArguments
import pl.ixdavia.android.lokalnie.deliverymap.presentation.model.DeliveryMarkersViewModel
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.model.CameraMoveReason
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.model.MapMarker
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.model.MobileServicesMap
import pl.ixdavia.sale.R
import viewutils.ViewAction

class DeliveryMapFragment : BaseDeliveryMapFragment(R.layout.delivery_map_fragment),
    MobileServicesMap.OnMarkerClickListener,
    MobileServicesMap.OnCameraMoveStartedListener,
    MobileServicesMap.OnCameraIdleListener {

    lateinit var viewModelFactory: DeliveryMapViewModel.Factory
    lateinit var map: MobileServicesMap

    // Reads the navigation argument passed to this screen
    val deliveryMapArguments by lazy {
        // Parsed on first access; throws IllegalArgumentException if the "delivery_map_arg" entry
        // is absent or holds null.
        val bundle = requireArguments()
        // Setting the class loader lets the bundle unparcel the app's own argument class.
        bundle.classLoader = DeliveryMapFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("delivery_map_arg")) {
            throw IllegalArgumentException("Required argument \"delivery_map_arg\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(DeliveryMapArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(DeliveryMapArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                DeliveryMapArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val argument = bundle.get("delivery_map_arg") as DeliveryMapArguments?
            ?: throw IllegalArgumentException("Argument \"delivery_map_arg\" is marked as non-null but was passed a null value.")
        DeliveryMapFragmentArgs(argument).deliveryMapArg
    }
    /**
     * Both view models are scoped to this fragment; only the map view model uses a custom factory
     * built from the fragment.
     */
    private val mapViewModel: DeliveryMapViewModel by viewModels { DeliveryMapViewModelProviderFactory(this) }
    private val markersViewModel: DeliveryMarkersViewModel by viewModels()
    private val binding by viewBinding(DeliveryMapFragmentBinding::bind)

    lateinit var markerIconProviderFactory: MarkerIconProvider.Factory
    /**
     * Created on first read from the map's icon factory, so it must not be read before onMapReady
     * assigns map and before markerIconProviderFactory is set.
     */
    private val markerIconProvider by lazy { markerIconProviderFactory.create(map.iconFactory) }

    /**
     * Gives this fragment the full-screen dialog style.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * The map container must hold a MapFragment, otherwise the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (childFragmentManager.findFragmentById(R.id.map_fragment_container) as MapFragment).onMapReadyListener =
            ::onMapReady

        binding.apply {
            toolbar.setNavigationOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 0))
            search.setOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 1))
        }
        val pickupPointDetails = binding.deliveryPickupPointDetails.root
        // post defers the action until after onViewCreated returns and runs it on the view's UI
        // thread.
        pickupPointDetails.post(ViewAction(pickupPointDetails, 2))
    }

    private fun onMapReady(map: MobileServicesMap) {
        map.setOnMarkerClickListener(this)
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraIdleListener(this)

        // Assigned before the MarkerManager is built, because markerIconProvider reads
        // map.iconFactory on first access.
        this.map = map

        val markerManager = MarkerManager(
            map,
            listOf(
                PickupPointMarker.Renderer(markerIconProvider),
                ClusterMarker.Renderer(markerIconProvider)
            )
        )

        observeState(mapViewModel, MapStateObserver(this))
        observeEvents(mapViewModel, MapEventObserver(this))
        observeEvents(markersViewModel, MarkersEventObserver(this))
        observeState(markersViewModel, MarkersStateObserver(markerManager))
        // Called last, so the observers are already listening for whatever this triggers.
        mapViewModel.onMapReady()
    }

    override fun onMarkerClick(marker: MapMarker): Boolean {
        markersViewModel.onMarkerClick(marker)
        // Returning true reports every marker click as handled.
        return true
    }

    /**
     * The move reason is ignored; both view models are told about every camera move.
     */
    override fun onCameraMoveStarted(reason: CameraMoveReason) {
        mapViewModel.onCameraMoveStarted()
        markersViewModel.onCameraMoveStarted()
    }

    override fun onCameraIdle() {
        // Sends the visible bounds and the zoom once the camera stops; the zoom is null when the
        // map has no camera position.
        mapViewModel.onCameraIdle(
            map.projection.visibleRegion.latLngBounds,
            map.cameraPosition?.zoom
        )
    }
}
