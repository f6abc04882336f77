/*
 * Drives the pickup-point map screen. Each camera move records the bounds and zoom, then loads the
 * points in the computed area for the selected delivery option. A shared progress counter feeds
 * the progress flag, and refresh repeats the last points load and details load from what state
 * recorded.
 */
package pickuppoint.map.presentation

import address.search.AddressDetailsHandler
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsEitherWithParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.core.result.errorOrNull
import app.core.error.toAppError
import kotlinx.coroutines.launch
import mapcomponent.LatLng
import mapcomponent.LatLngBounds
import pickuppoint.map.DeliveryOptionsMapLoader
import pickuppoint.map.MapBoundsUseCase
import pickuppoint.map.PickupPointMapLoader
import pickuppoint.model.PickupPointList
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import brironor.ReduxViewModel

internal class PickupPointMapViewModel @AssistedInject constructor(
    private val pointsLoader: DeliveryOptionsMapLoader,
    private val pointsStream: MapBoundsUseCase,
    val detailsLoader: PickupPointMapLoader,
    val addressSearch: AddressDetailsHandler,
    @Assisted val arguments: PickupPointMapArguments,
) : ReduxViewModel<PickupPointMapViewState, MapAction>(
    initialState = PickupPointMapViewState(
        selectedDeliveryOption = arguments.deliveryOptions.firstOrNull { it.id == arguments.selectedDeliveryOptionId },
        deliveryOptions = arguments.deliveryOptions,
        pickupPoints = PickupPointList(emptyList(), emptyList()),
        selectedPickupPointDetails = null,
        selectedPickupPoint = null,
        progress = false,
        error = null,
        currentMapBounds = null,
        currentZoom = null,
    ),
) {

    @AssistedFactory
    internal interface PickupPointMapViewModelFactory {

        fun create(
            arguments: PickupPointMapArguments,
        ): PickupPointMapViewModel
    }

    init {
        viewModelScope.launch {
            // The progress flag follows progressCounter, which both camera loads and address
            // searches raise and lower.
            collectAndSetState(progressCounter.progressFlow()) { progress -> copy(progress = progress) }
        }
    }

    fun moveCameraToBounds(
        latLngBounds: LatLngBounds,
        zoom: Float?,
    ) {
        // The count goes up before the coroutine starts, so progress shows at once; the matching
        // decrement follows the points load.
        progressCounter.increment()
        launchWithState { currentState ->
            val mapZoom = zoom ?: 1f
            // Bounds and zoom are stored first so refresh can repeat this load. A null zoom is
            // stored and used as 1f.
            setState {
                copy(
                    currentMapBounds = latLngBounds,
                    currentZoom = mapZoom,
                )
            }
            val bounds = pointsStream.computeBounds(
                params = MapBoundsUseCase.Params(
                    latLngBounds = latLngBounds,
                    zoom = mapZoom,
                )
            )
            // The area comes from computeBounds, not the raw camera bounds. With no selected
            // option, the id list is empty.
            val loadedPickupPoints = pointsLoader.executeAsEitherWithParams(
                params = DeliveryOptionsMapLoader.Params(
                    deliveryOptionIds = listOfNotNull(currentState.selectedDeliveryOption?.id),
                    latLngBounds = bounds,
                ),
            )
            progressCounter.decrement()
            // On failure the previous points stay on the map, and the error comes from the Either
            // or from the inner Result.
            setState {
                copy(
                    pickupPoints = loadedPickupPoints.getOrNull()?.getOrNull() ?: pickupPoints,
                    error = loadedPickupPoints.errorOrNull() ?: loadedPickupPoints.getOrNull()?.exceptionOrNull()?.toAppError()
                )
            }
        }
    }

    /** The error view's retry: the points of the current bounds again, and the chosen point's details. */
    fun refresh() {
        // Only the recorded parts reload: without bounds no points load, and without a selected
        // point no details load.
        launchWithState { current ->
            current.currentMapBounds?.let { moveCameraToBounds(it, current.currentZoom) }
            current.selectedPickupPoint?.let { loadPointDetails(it) }
        }
    }

    /** The details panel's reserve button: closes the map with the chosen point. */
    fun storeAndFinish(details: DeliveryPickupPointDetails) {
        // No state changes here, and the effect carries the details as given.
        launchSetEffect(viewModelScope, PickupPointResultEffect(details))
    }

    /** The delivery-option filter's result (FilterDeliveryOptionsFragment). */
    fun onDeliveryOptionsFiltered(bundle: Bundle) {
        // getParcelable gives null when the key is missing, and the job receives that value and
        // this view model.
        launchWithState(viewModelScope, DeliveryOptionsFilterJob(bundle.getParcelable("delivery_options_filter_result"), this))
    }

    companion object {

        val defaultCenter = LatLng(52.066732, 19.466667)
    }
}
