package app.core.usecase

/** The use-case base subclasses override with doWork(params) (or execute). */
typealias SerialUseCase<P, R> = SuspendUseCase<P, R>

/**
 * A use case called like a function: subclasses override `suspend operator fun invoke(params)`.
 */
abstract class UseCaseCoroutine<in P, out R> {
    abstract suspend operator fun invoke(params: P): R
}
