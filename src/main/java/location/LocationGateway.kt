package location

import android.location.Location
import app.core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The device location and its settings (GoogleMobileLocationProvider).
 */
interface LocationGateway {

    /**
     * Null when the location settings are on; otherwise what is needed to ask the user to turn them on.
     */
    suspend fun checkLocationSettings(): LocationSettingsResult?

    fun getLocationUpdatesFlow(): Flow<Result<Exception, Location?>>

    suspend fun getLastLocation(): Location?

    suspend fun getUpdatedLocationSingle(): Location?
}
