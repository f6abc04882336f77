package syvoza

import advertisement.SyvoZaViewState
import app.core.flow.asFlow
import syvoza.usecase.SyvoZaSyncDraftUseCase.DraftUpdate.Promotion as PromotionUpdate

/**
 * Syncs the draft with the chosen promotion. Choosing the already selected promotion again
 * clears it, unless it is the one already bought.
 *
 * @param promotionId chosen promotion
 * @param state current view state
 */
suspend fun SyvoZaViewModel.updatePromotion(promotionId: String?,
                                                          state: SyvoZaViewState) {

	// The no promotion flag is cleared before the sync, as any explicit choice overrides it.
	setState(UpdatePromotionResetLambda)
	// Choosing the selected promotion again clears it, but an already bought one stays selected.
	val id = if (promotionId == state.selectedPromotionId && promotionId != state.alreadyBoughtPromotionId)
		null
	else
		promotionId
	val draftFlow = draftUseCase.asFlow(PromotionUpdate(id, state.ensurePromotionError()))
	collectSuccessAndSetState(draftFlow, UpdatePromotionDraftLambda)
}
