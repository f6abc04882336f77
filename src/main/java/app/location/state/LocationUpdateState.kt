/*
 * Sealed set of location-update outcomes: idle, loading, a created location result, or an error,
 * where last-location errors can also request a refresh.
 */
package app.location.state

import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import app.location.LocationResult2

sealed class LocationUpdateState : AccountChooserMarker {

	object Idle : LocationUpdateState()

	/**
	 * Unlike Idle, each Loading instance is separate and compares unequal to the others.
	 */
	class Loading : LocationUpdateState()

	data class LocationCreated(val locationResult: LocationResult2) : LocationUpdateState()

	data class Error(val error: AppError) : LocationUpdateState()

	data class LastLocationError(
		val error: AppError,
		val withRefresh: Boolean = false
	) : LocationUpdateState()
}
