/*
 * Stateless function object folding a Draft into the view state through withDraft, passed when
 * collecting synced drafts.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

object DraftStateUpdater : (DraraRixViewState, Draft) -> DraraRixViewState {

    override fun invoke(state: DraraRixViewState, draft: Draft) = state.withDraft(draft)
}
