package syvoza

import advertisement.SyvoZaViewState
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Applies the synced draft to the view state after a publication package update.
 */
object UpdatePublicationPackageDraftLambda : (SyvoZaViewState, Draft) -> SyvoZaViewState {

	/**
	 * Identical to the promotion draft lambdas; kept separate per update type.
	 */
	override fun invoke(state: SyvoZaViewState, draft: Draft) =
		state.fromDraft(draft)
}
