/*
 * Immutable search screen state; its defaults mean no suggestions, no not-found flag and no error.
 */
package locationsearch

import app.core.error.AppError
import location2.Location2

data class LocationSearchViewState(
    val suggestions: List<Location2> = emptyList(),
    val notFoundLocality: Boolean = false,
    val basicError: AppError? = null
) {
    companion object {
        val Empty = LocationSearchViewState()
    }
}
