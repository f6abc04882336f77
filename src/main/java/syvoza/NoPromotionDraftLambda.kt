package syvoza

import advertisement.SyvoZaViewState
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Applies the synced draft to the view state after no promotion was selected.
 */
object NoPromotionDraftLambda : (SyvoZaViewState, Draft) -> SyvoZaViewState {

	/**
	 * Same body as the other draft lambdas; the result depends only on fromDraft.
	 */
	override fun invoke(it: SyvoZaViewState, draft: Draft) =
		it.fromDraft(draft)
}
