/*
 * Sends a description edit from the web view to the sync use case as DescriptionV2, with both
 * plain text and HTML. The draft this yields is written into the state through applyDraft.
 */
package form.namedescription.presentation

import app.core.flow.asFlow
import form.step.namedescription.NameDescriptionSyncDraftUseCase.DraftUpdate
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OfferFormDescriptionDataEvent

internal suspend fun NameDescriptionViewModel.updateDescription(event: OfferFormDescriptionDataEvent) = run {
    collectSuccessAndSetState(
        descriptionRepository.asFlow(
            DraftUpdate.DescriptionV2(
                event.text,
                event.html
            )
        )
    ) { draft -> applyDraft(draft) }
}
