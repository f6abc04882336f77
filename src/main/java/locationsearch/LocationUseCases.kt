package locationsearch

import app.core.usecase.SuspendUseCase
import location2.Location2
import location.storage.LastLocationStore

/**
 * The places whose names match a typed phrase (LocationSuggestionQuery, through the store).
 */
class LocationSuggestionsUseCase(
    private val store: LastLocationStore
) : SuspendUseCase<String, List<Location2>>() {
    override suspend fun execute(params: String): List<Location2> = store.fetchLocations(params)
}

/**
 * Keeps the place picked in the search as the location picker's "last selected" row.
 */
class SaveLocationUseCase(
    private val store: LastLocationStore
) : SuspendUseCase<Location2, Unit>() {
    override suspend fun execute(params: Location2) = store.save(params)
}
