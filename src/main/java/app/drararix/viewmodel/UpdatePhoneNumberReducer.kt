/*
 * After a phone number change, the next view state comes only from calling withDraft with the
 * returned draft.
 */
package app.drararix.viewmodel

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal object UpdatePhoneNumberReducer : DraraRixReducer {
    override fun invoke(
        state: DraraRixViewState,
        draft: Draft
    ): DraraRixViewState = state.withDraft(draft)
}
