package pickuppoint.map.presentation

import address.search.AddressDetailsHandler
import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import either.getOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import java.util.WeakHashMap

private val addressSearchJobs = WeakHashMap<PickupPointMapViewModel, Job>()

internal fun PickupPointMapViewModel.onAddressSearchResult(query: String) {
    addressSearchJobs[this]?.cancel()
    addressSearchJobs[this] = viewModelScope.launch {
        // Each call starts its own collection, and an earlier search still running is cancelled.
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
