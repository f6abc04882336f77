/*
 * Composable callable object that renders OfferScreen with the toolbar view state and the back and
 * retry callbacks it was built with, plus a ClearSelectionAction assembled from its tracking
 * scope, adapter and shared conversation action state.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.tracking.TrackingScope
import app.offer.ui.OfferScreen
import chat.ChatConversationToolbarViewState
import chat.conversation.messages.ConversationAction2
import ui.layout.ListingOfferConditionsAdapter

/**
 * Shows the offer screen with an action that clears the current selection.
 */
internal class ChatContentWrapper(
    private val content: ChatConversationToolbarViewState,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val state: MutableState<ConversationAction2>,
    private val analytics: TrackingScope,
    private val snackbarHost: ListingOfferConditionsAdapter
) {

    @Composable
    operator fun invoke() {
        // Built anew on every recomposition because it is not remembered; it receives the same
        // MutableState instance the caller holds.
        val clearActionDialogSelectionAction =
            ClearSelectionAction(
                analytics = analytics,
                snackbarHost = snackbarHost,
                state = state
            )

        OfferScreen(
            content = content,
            onBack = onBack,
            onRetry = onRetry,
            clearActionDialogSelectionAction = clearActionDialogSelectionAction
        )
    }
}
