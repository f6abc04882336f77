package lanralix.viewmodel.support

import app.core.result.Either
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The use cases' Result outcomes in the Either form the Smart screen's reducers take. */
internal fun <L, R> Flow<Result<L, R>>.asEither(): Flow<Either<L, R>> = map { result ->
    when (result) {
        is Result.Right -> Either.Right(result.value)
        is Result.Failure -> Either.Failure(result.error)
    }
}
