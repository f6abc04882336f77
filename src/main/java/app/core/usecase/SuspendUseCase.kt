package app.core.usecase

/**
 * A use case run once per call with its params. Subclasses override execute or doWork (the two
 * names callers give the same step); each calls the other.
 */
abstract class SuspendUseCase<in P, out R> {

    open suspend fun execute(params: P): R = doWork(params)

    open suspend fun doWork(params: P): R = execute(params)
}
