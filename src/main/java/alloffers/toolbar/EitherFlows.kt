package alloffers.toolbar

import app.core.error.AppError
import app.core.error.toAppError
import app.core.usecase.SuspendUseCase
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** Runs the use case once per collection; its result as Right, a thrown error as Left (the form the collectors here take). */
internal fun <P, R> SuspendUseCase<P, R>.asFlow(params: P): Flow<Either<AppError, R>> =
    flow<Either<AppError, R>> { emit(Either.Right(execute(params))) }
        .catch { emit(Either.Left(it.toAppError())) }
