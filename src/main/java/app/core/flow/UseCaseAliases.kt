@file:JvmName("UseCaseAliases")

package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow

/** Other names callers give the use-case base (override `execute(params)` or `doWork(params)`). */
typealias FlowUseCase<P, R> = app.core.usecase.SuspendUseCase<P, R>

typealias NoParametersUseCase<P, R> = app.core.usecase.SuspendUseCase<P, R>

typealias SuspendResultUseCase<P, R> = app.core.usecase.SuspendUseCase<P, R>

/** The function form of `useCase.unitFlowFromUseCase()`. */
fun <R> unitFlowFromUseCase(useCase: app.core.usecase.SuspendUseCase<Unit, R>): Flow<Result<AppError, R>> =
    useCase.unitFlowFromUseCase()

fun <R> unitFlowFromUseCase(useCase: SingleUseCase<Unit, R>): Flow<Result<AppError, R>> =
    useCase.unitFlowFromUseCase()
