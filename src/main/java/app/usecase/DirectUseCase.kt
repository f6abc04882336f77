package app.usecase

/** The use-case base of the login use cases here: core's SuspendUseCase (doWork/execute, executeAsFlow). */
typealias DirectUseCase<P, R> = app.core.usecase.SuspendUseCase<P, R>
