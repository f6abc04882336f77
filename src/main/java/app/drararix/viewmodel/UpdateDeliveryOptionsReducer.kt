/*
 * Replaces the draft held in the view state with the draft returned after a delivery options
 * change.
 */
package app.drararix.viewmodel

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal object UpdateDeliveryOptionsReducer : DraraRixReducer {
    override fun invoke(
        state: DraraRixViewState,
        draft: Draft
    ): DraraRixViewState =
        state.withDraft(draft)
}
