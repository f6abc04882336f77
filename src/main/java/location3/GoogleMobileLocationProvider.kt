/*
 * Supplies device locations from the fused location provider and checks the location settings
 * against a default request. Task listeners are bridged into coroutines. The settings check and
 * the last-location read each suspend until one listener fires. Updates stream through a
 * callbackFlow that LocationUpdatesCallback feeds, and they are unregistered when collection
 * stops. getUpdatedLocationSingle reuses that flow and keeps only its first emission.
 */
package location3

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import app.core.result.Result

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import kotlin.coroutines.resume

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

import location.LocationGateway
import location.LocationSettingsResult
import location.NoLocationException

@Suppress("UnstableApiUsage")
class GoogleMobileLocationProvider(
    private val context: Context,
) : LocationGateway {

    /**
     * A single client serves both update requests and last-location reads; removeLocationUpdates
     * only stops updates for the exact callback object registered on it.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Returns null both when the settings already satisfy the request and when a failure can't be
     * resolved; otherwise returns the intent sender a caller can launch to prompt the user.
     */
    override suspend fun checkLocationSettings(): LocationSettingsResult? {
        return suspendCancellableCoroutine { continuation ->
            LocationServices.getSettingsClient(context)
                .checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addLocationRequest(LocationRequest.create())
                        .setAlwaysShow(true)
                        .build()
                )
                .addOnSuccessListener {
                    continuation.resume(null)
                }
                .addOnFailureListener { exception ->
                    // Only a resolvable failure can be turned into a settings prompt
                    continuation.resume(
                        if (exception is ResolvableApiException) {
                            LocationSettingsResult(exception.resolution.intentSender)
                        } else {
                            null
                        }
                    )
                }
        }
    }

    @SuppressLint("MissingPermission")
    override fun getLocationUpdatesFlow(): Flow<Result<Exception, Location?>> = callbackFlow {
        val callback = LocationUpdatesCallback(this)
        val request = LocationRequest.create()
        request.setWaitForAccurateLocation(false)
        // The interval is in milliseconds, so 3000L asks for an update about every three seconds.
        request.setInterval(3000L)
        request.setPriority(100)
        // Results are delivered on the main looper, so the callback's trySend runs on the main
        // thread.
        val mainLooper = Looper.getMainLooper()
        locationClient
            .requestLocationUpdates(request, callback, mainLooper)
            .addOnFailureListener { exception -> close(exception) }
        // awaitClose suspends the producer until the collector cancels or the channel closes, then
        // unregisters the callback.
        awaitClose {
            locationClient.removeLocationUpdates(callback)
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? = suspendCancellableCoroutine { continuation ->
        locationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    continuation.resume(location)
                } else {
                    // Rather than returning null, a missing last location ends the call with
                    // NoLocationException, so callers never get null here despite the nullable
                    // return type.
                    continuation.cancel(NoLocationException())
                }
            }
            .addOnFailureListener { exception ->
                continuation.cancel(exception)
            }
    }

    override suspend fun getUpdatedLocationSingle(): Location? {
        // Suspends until the first update arrives; firstOrNull then cancels the flow, which runs
        // awaitClose and removes the callback.
        val update = getLocationUpdatesFlow().firstOrNull()
        return update?.getOrNull()
    }
}
