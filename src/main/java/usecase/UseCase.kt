package usecase

import app.core.error.AppError
import app.core.error.toAppError
import arrow.core.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A use case with params P and result R. Subclasses either override doWork (one suspending step,
 * run once per collection) or execute (their own stream). Callers collect the results as
 * Either<AppError, R> through invoke, asFlow or observe (three names for the same stream).
 */
abstract class UseCase<in P, out R> {

    open suspend fun doWork(parameters: P): R =
        throw UnsupportedOperationException("${javaClass.name} overrides neither doWork nor execute")

    open fun execute(parameters: P): Flow<Either<AppError, R>> = flow {
        val result = try {
            Either.Right(doWork(parameters))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.Left(e.toAppError())
        }
        emit(result)
    }

    operator fun invoke(parameters: P): Flow<Either<AppError, R>> = execute(parameters)

    fun asFlow(parameters: P): Flow<Either<AppError, R>> = execute(parameters)

    fun observe(parameters: P): Flow<Either<AppError, R>> = execute(parameters)
}
