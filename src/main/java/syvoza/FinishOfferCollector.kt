package syvoza

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the result of finishing the offer into an effect of [SyvoZaViewModel].
 */
class FinishOfferCollector(private val viewModel: SyvoZaViewModel) :
	FlowCollector<Result<AppError, Unit>> {

	/**
	 * Only Right and Failure set an effect; a failure wraps its error in EffectWrapper.
	 */
	override suspend fun emit(result: Result<AppError, Unit>) {
		@Suppress("EXHAUSTIVE_WHEN")
		when (result) {
			is Result.Right -> viewModel.setEffect(SetEffectLambda)
			is Result.Failure -> viewModel.setEffect(EffectWrapper(result.error))
		}
	}
}
