package syvoza

import advertisement.SyvoZaViewState
import app.core.flow.asFlow
import syvoza.usecase.SyvoZaSyncDraftUseCase.DraftUpdate.Promotion as PromotionUpdate

/**
 * Marks that no promotion is selected and syncs the draft without a promotion.
 *
 * @param state current view state
 */
suspend fun SyvoZaViewModel.noPromotionSelected(state: SyvoZaViewState) {
	// Set before syncing, so the flag does not wait on the draft result.
	setState(NoPromotionSelectedStateLambda)
	// A null promotion id syncs the draft without one.
	val draftFlow = draftUseCase.asFlow(PromotionUpdate(null, state.ensurePromotionError()))
	collectSuccessAndSetState(draftFlow, NoPromotionDraftLambda)
}
