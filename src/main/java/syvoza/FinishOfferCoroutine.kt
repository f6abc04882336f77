package syvoza

import app.core.flow.unitFlowFromUseCase

/**
 * Runs the finish offer use case and collects its result with [FinishOfferCollector].
 */
suspend fun SyvoZaViewModel.finishOffer() {
	// Suspends until the use case flow completes; each result sets one effect.
	unitFlowFromUseCase(finishOfferUseCase).collect(FinishOfferCollector(this))
}
