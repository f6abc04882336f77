/*
 * Top-level function forms of unitFlowFromScope, one for each use-case kind, each running the use
 * case with Unit as params as a cold Result flow.
 */
@file:JvmName("UseCaseScopeFlows")

package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow

/** The function form of `useCase.unitFlowFromScope()`. */
fun <R> unitFlowFromScope(useCase: app.core.usecase.SuspendUseCase<Unit, R>): Flow<Result<AppError, R>> =
    useCase.unitFlowFromScope()

fun <R> unitFlowFromScope(useCase: SingleUseCase<Unit, R>): Flow<Result<AppError, R>> =
    useCase.unitFlowFromScope()
