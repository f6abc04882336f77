package pickuppoint.map.presentation

import address.search.AddressDetailsHandler
import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import either.getOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal fun PickupPointMapViewModel.onAddressSearchResult(query: String) {
    viewModelScope.launch {
        // Each call starts its own collection, and earlier searches keep running.
        addressSearch.asFlow(AddressDetailsHandler.DetailsParams(query))
            .onStart {
                progressCounter.increment()
            }
            .onCompletion {
                // Found or not (asFlow brings a failure as a value), the search is over. A failure moves no camera.
                progressCounter.decrement()
            }
            .collect { batchedFormatted ->
                batchedFormatted.getOrNull()?.run {
                    setEffect {
                        MapAction.MoveToLatLngBounds(
                            latLngBounds = viewport
                        )
                    }
                }
            }
    }
}
