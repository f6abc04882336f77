package form.namedescription.presentation

import form.step.namedescription.NameDescriptionSyncDraftUseCase.DraftUpdate
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OfferFormDescriptionDataEvent

/**
 * Syncs both the text and HTML forms of the edited description and applies the returned draft to
 * state.
 */
internal suspend fun NameDescriptionViewModel.updateDescription(event: OfferFormDescriptionDataEvent) = withState {
    collectSuccessAndSetState(
        descriptionRepository.asFlow(
            DraftUpdate.DescriptionUpdate(
                event.text,
                event.html
            )
        )
    ) { draft -> applyDraft(draft) }
}
