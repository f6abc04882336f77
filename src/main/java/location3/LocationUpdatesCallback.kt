/*
 * Forwards each batch of fused-location results into a flow producer, sending only the newest
 * location of the batch wrapped in Result.Right.
 */
package location3

import android.location.Location

import app.core.result.Result

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import kotlinx.coroutines.channels.ProducerScope

class LocationUpdatesCallback(
    private val producerScope: ProducerScope<Result<Exception, Location?>>
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        // An empty batch yields null, and that null is still sent.
        val loc = result.locations.lastOrNull()
        // trySend never suspends; if the channel is closed or full, this location is dropped.
        producerScope.trySend(Result.Right(loc))
    }
}
