package app.ui.fragment

import app.core.error.AppError
import app.core.flow.asFlow
import app.core.result.Result
import app.core.usecase.SuspendUseCase
import app.render.PrimaryConfigByCode
import app.render.SecondaryConfigByCode
import app.secondfactor.domain.SecondFactorAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal typealias PrimaryConfigParams = PrimaryConfigByCode.Params

internal typealias SecondaryConfigParams = SecondaryConfigByCode.Params

/**
 * Runs a second-factor step of the repository on the IO dispatcher; each answer is the
 * SecondFactorAction it gives, or the error it failed with.
 */
@Suppress("UNCHECKED_CAST")
internal fun <P> SuspendUseCase<P, Any?>.ioFlow(params: P): Flow<Result<AppError, SecondFactorAction>> =
    (asFlow(params) as Flow<Result<AppError, SecondFactorAction>>).flowOn(Dispatchers.IO)

internal fun SuspendUseCase<Unit, Any?>.ioTask(): Flow<Result<AppError, SecondFactorAction>> = ioFlow(Unit)

internal fun SuspendUseCase<Unit, Any?>.asFlow(): Flow<Result<AppError, SecondFactorAction>> = ioFlow(Unit)
