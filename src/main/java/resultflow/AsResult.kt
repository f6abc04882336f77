package resultflow

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * A flow step (mapLatest's transform) that runs block and gives its value as Right, or the failure as an AppError
 * (Failure); a cancelled step stays cancelled. Written from its caller, category.sync.CategoriesFetchAndSyncUseCase.
 */
fun <T> asResult(block: suspend () -> T): suspend (Any?) -> Result<AppError, T> = {
    try {
        Result.Right(block())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Result.Failure(throwable.toAppError())
    }
}
