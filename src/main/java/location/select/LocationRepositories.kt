package location.select

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import location.Location
import location.storage.LastLocationStore

/**
 * The location picker's "last selected" row: what the store holds, read once per collection.
 */
internal class LastSelectedLocationRepository(private val store: LastLocationStore) {
    fun lastSuggestion(): Flow<Result<AppError, Location?>> =
        flow<Result<AppError, Location?>> { emit(Result.Right(store.load())) }
            .catch { emit(Result.Failure(it.toAppError())) }
}

/**
 * Keeps a chosen place as the next "last selected" row.
 */
internal class SuggestionRepository(private val store: LastLocationStore) {
    fun addSuggestedLocation(location: Location) = store.save(location)
}
