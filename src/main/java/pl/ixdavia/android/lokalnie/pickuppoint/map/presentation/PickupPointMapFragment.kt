/*
 * Runs the pickup-point map screen. It links a child map fragment, two view models and a marker
 * manager once the map reports ready, and it turns map taps and marker taps into store actions.
 * Toolbar, search field and filter button clicks either pop back, open the search screen or send
 * an effect to viewModel, and a place picked on the search screen is passed to viewModel. `map` is
 * set only in onMapReady, so markerIconProvider and onClose must not run before it.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bindings.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mapwrapper.MarkerWrapper
import app.markers.MarkerManager
import pickuppoint.map.presentation.CameraMoveEffect
import pickuppoint.map.presentation.ClearStateUpdate
import pickuppoint.map.presentation.FilterEffectCreator
import pickuppoint.map.presentation.MapClickJob
import pickuppoint.map.presentation.MapReadyJob
import pickuppoint.map.presentation.onAddressSearchResult
import pickuppoint.map.presentation.MarkerEffectEmitter
import pickuppoint.map.presentation.MarkerIconMapper
import pickuppoint.map.presentation.NoEffectProducer
import pickuppoint.map.presentation.PickupPointMarkerBinder
import pickuppoint.map.presentation.PickupPointMapStore
import pickuppoint.map.presentation.PickupPointMapViewModel
import pickuppoint.map.presentation.PickupPointSelectedEffect
import pickuppoint.map.presentation.setSelectedMarker
import app.fragment.HiltBaseFragment
import app.fragment.PickupPointMapCallback
import app.fragment.PickupPointMapEffectAdapter
import app.fragment.PickupPointMapEventHandler
import app.fragment.PickupPointMapRenderAdapter
import app.fragment.PickupPointMapViewModelFactory
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pickuppoint.map.presentation.MapCommand
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import mapcomponent.LatLng2
import mapcomponent.MapComponent as MobileServicesMap
import pl.ixdavia.android.lokalnie.uipickuppointmap.databinding.PickupPointMapFragmentBinding
import brironor.ReduxViewModel
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import androidx.lifecycle.viewModelScope

/**
 * Acts as the map component's callbacks, builder and injector, so map taps reach inject and marker
 * taps reach setSubcomponent.
 */
@AndroidEntryPoint
public class PickupPointMapFragment : HiltBaseFragment(R.layout.pickup_point_map_fragment),
    MobileServicesMap.Callbacks,
    MobileServicesMap.Builder,
    MobileServicesMap.Injector {

    @Inject
    internal lateinit var pickupPointMapViewModelFactory: PickupPointMapViewModel.PickupPointMapViewModelFactory

    @Inject
    internal lateinit var markerIconProviderFactory: MarkerIconProvider.Factory

    internal val binding by viewBinding(PickupPointMapFragmentBinding::bind)

    /**
     * Read lazily from the fragment arguments on first access; requireArguments throws if the
     * fragment was created without arguments.
     */
    internal val args: PickupPointMapArguments by lazy { PickupPointMapFragmentArgs.fromBundle(requireArguments()).pickupPointMapArg }

    /**
     * Built through a factory that is handed this fragment; rendering and screen effects come from
     * this model.
     */
    internal val viewModel: PickupPointMapViewModel
            by viewModels(
                factoryProducer = { PickupPointMapViewModelFactory(this) }
            )

    /**
     * Uses the default factory; it holds the marker selection and sends marker effects that
     * triggerPickupPointMarkerEffects applies.
     */
    internal val mapViewModel: PickupPointMapStore by viewModels()

    /**
     * Assigned only in onMapReady; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var map: MobileServicesMap

    /**
     * Lazy because it reads map.navigator, so the first read must come after map is assigned in
     * onMapReady.
     */
    private val markerIconProvider: MarkerIconProvider by lazy {
        markerIconProviderFactory.create(map.navigator)
    }

    /**
     * On a map tap, it first clears viewModel's state and sets its effect to none, then runs
     * MapClickJob on the map store with that store's current state.
     */
    override fun inject(latLng: LatLng2) {
        viewModel.apply {
            launchSetState(viewModelScope, ClearStateUpdate)
            launchSetEffect(viewModelScope, NoEffectProducer)
        }
        mapViewModel.run {
            val scope = viewModelScope
            launchWithState(scope, ReduxViewModel.LaunchBlock(scope, MapClickJob(this)))
        }
    }

    override fun setSubcomponent(marker: MarkerWrapper) {
        // The marker's tag decides the handling: a PickupPoint tag selects the marker and sends a
        // selected effect and a camera move, while any other tag, null included, only sends a
        // generic marker effect.
        val tag = marker.tag
        when {
            tag is PickupPoint -> {
                mapViewModel.run {
                    val scope = viewModelScope
                    launchWithState(scope, ReduxViewModel.LaunchBlock(scope) { setSelectedMarker(marker) })
                    launchSetEffect(viewModelScope, PickupPointSelectedEffect(tag))
                    launchSetEffect(viewModelScope, CameraMoveEffect(marker))
                }
            }
            else -> mapViewModel.run { launchSetEffect(viewModelScope, MarkerEffectEmitter(marker)) }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.apply {
            toolbar.title = args.selectPickupPointTitle
            // The child at map_fragment is cast to MapFragment, and the cast throws if that child
            // is missing or of another type.
            childFragmentManager
                .findFragmentById(R.id.map_fragment).let { it as MapFragment }
                .onMapReady = this@PickupPointMapFragment::onMapReady

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Both the container and the input field open the search screen, and its pick comes
            // back through the result listener below.
            container.setOnClickListener {
                findNavController().navigate(PickupPointMapFragmentDirections.searchPickupPoint())
            }

            inputEditText.setOnClickListener {
                val action = PickupPointMapFragmentDirections.searchPickupPoint()
                findNavController().navigate(action)
            }

            // The address search's chosen place moves the map there (R8's ViewClickListener type 0 listened for it).
            setFragmentResultListener("address_search_request_key") { _, result ->
                viewModel.onAddressSearchResult(requireNotNull(result.getString("address_search_fragment_result")))
            }

            // The filter button opens the delivery-option filter (R8's FragmentClickListener type 0).
            filterDeliveryOptions.setOnClickListener {
                viewModel.launchSetEffect(viewModel.viewModelScope, FilterEffectCreator)
            }

            // post waits until layout has measured the panel, so height is real; a 300 px panel
            // gets translationY 300 and starts shifted fully below its place.
            val detailsRoot = pickupPointDetails.root
            detailsRoot.post {
                detailsRoot.translationY = detailsRoot.height.toFloat()
            }
        }
    }

    private fun onMapReady(mapComponent: MobileServicesMap) {
        // Registers this fragment with the map component before anything else reads the map.
        mapComponent.injectPickupPointMap(this)
        mapComponent.injectPickupPointView(this)
        mapComponent.bind(this)

        // Must come before markerIconProvider is first read in the MarkerManager call below, since
        // that lazy value reads map.navigator.
        map = mapComponent

        // Both binders share the same icon provider instance.
        val markerManager = MarkerManager(
            map = mapComponent,
            binders = markerIconProvider.let { provider ->
                listOf(
                    PickupPointMarkerBinder.Factory(provider),
                    MarkerIconMapper.Factory(provider)
                )
            }
        )

        // viewModel state is rendered and its effects are applied to this fragment, while the map
        // store's effects and state drive the markers through markerManager.
        observeStateOnFragment(viewModel, PickupPointMapRenderAdapter(this)::invoke)

        observeEffectsOnFragment(viewModel, PickupPointMapEffectAdapter(this)::invoke)

        observeEffectsOnFragment(
            mapViewModel,
            ::triggerPickupPointMarkerEffects
        )

        observeStateOnFragment(
            mapViewModel,
            PickupPointMapCallback(0, this, markerManager)::invoke
        )

        // MapReadyJob is launched only after all four observers are registered.
        viewModel.run {
            val scope = viewModelScope
            launchWithState(scope, ReduxViewModel.LaunchBlock(scope, MapReadyJob(this)))
        }
    }

    // Applies a marker effect emitted by the map store to the map.
    private fun triggerPickupPointMarkerEffects(effect: MapCommand) {
        PickupPointMapEventHandler(this)(effect)
    }

    override fun onClose() {
        // Sends the map's current visible bounds and zoom to viewModel; calling it before the map
        // is ready throws because map is still unset.
        viewModel.moveCameraToBounds(
            map.repository.visibleRegion.latLngBounds,
            map.module.zoom
        )
    }

    /**
     * Supplies the string resource used as this screen's title.
     */
    val titleResId: Int get() = R.string.pickup_point_title
}
