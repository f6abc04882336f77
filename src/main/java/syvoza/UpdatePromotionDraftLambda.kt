package syvoza

import advertisement.SyvoZaViewState
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Applies the synced draft to the view state after a promotion update.
 */
object UpdatePromotionDraftLambda : (SyvoZaViewState, Draft) -> SyvoZaViewState {

	/**
	 * Same body as the other draft lambdas; only the triggering update type differs.
	 */
	override fun invoke(state: SyvoZaViewState, draft: Draft) =
		state.fromDraft(draft)
}
