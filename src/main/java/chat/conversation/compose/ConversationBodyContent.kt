/*
 * Passes four view-state objects, two effect streams and twenty-six callbacks to
 * ConversationScaffold without changing them. It keeps no state and does no work of its own. The
 * only values it alters are the four change-flag words. Every argument is passed by name, so
 * reordering the parameters here cannot swap same-typed callbacks such as the many () -> Unit
 * handlers.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import chat.ChatConversationToolbarViewState
import effects.EffectFlow
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationEffect
import app.chat.model.DeliveryOption2
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.offeractions.ChatConversationOfferActionsViewState
import offeractions.OfferActionsEffect
import photos2.ChatConversationPhotosViewState
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import java.math.BigDecimal

/**
 * Ponowne wywołanie [ConversationScaffold] z tymi samymi argumentami i uaktualnionymi flagami zmian.
 */
@Composable
fun ConversationBodyContent(
    messages: ChatConversationMessagesViewState,
    photos: ChatConversationPhotosViewState,
    offerState: ChatConversationOfferActionsViewState,
    toolbar: ChatConversationToolbarViewState,
    messagesEffects: EffectFlow<ConversationEffect>,
    offerActionsEffects: EffectFlow<OfferActionsEffect>,
    onLocationClick: () -> Unit,
    onProfileClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onEmailClick: () -> Unit,
    onHelpClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onClose: () -> Unit,
    onAmountChanged: (BigDecimal) -> Unit,
    onPriceChanged: (BigDecimal) -> Unit,
    onPriceSubmitted: (BigDecimal) -> Unit,
    onOfferPriceChanged: (DeliveryOption2, BigDecimal) -> Unit,
    onItemSelected: (OfferActionsData) -> Unit,
    onMessageSelected: (OfferActionRequest) -> Unit,
    onReportClick: () -> Unit,
    onMessageSubmit: (String, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onOfferClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onActionSelected: (ConversationAction) -> Unit,
    onMessageClick: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    changedFlags0: Int,
    changedFlags1: Int,
    changedFlags2: Int,
    changedFlags3: Int,
) {
    // Only changedFlags0 gets bit 0 set, which marks the call as forced so ConversationScaffold
    // recomposes instead of skipping. The other three words only pass through updateChangedFlags.
    // The flags span four Int words because 32 parameters at three bits each need 96 bits, and
    // each word holds ten parameters: 10 + 10 + 10 + 2 = 32. Keeping the four words in this order
    // keeps each parameter's bits lined up with its position in the parameter list.
    ConversationScaffold(
        messages = messages,
        photos = photos,
        offerState = offerState,
        toolbar = toolbar,
        messagesEffects = messagesEffects,
        offerActionsEffects = offerActionsEffects,
        onLocationClick = onLocationClick,
        onProfileClick = onProfileClick,
        onPhoneClick = onPhoneClick,
        onEmailClick = onEmailClick,
        onHelpClick = onHelpClick,
        onSettingsClick = onSettingsClick,
        onQueryChanged = onQueryChanged,
        onTextChanged = onTextChanged,
        onBackClick = onBackClick,
        onClose = onClose,
        onAmountChanged = onAmountChanged,
        onPriceChanged = onPriceChanged,
        onPriceSubmitted = onPriceSubmitted,
        onOfferPriceChanged = onOfferPriceChanged,
        onItemSelected = onItemSelected,
        onMessageSelected = onMessageSelected,
        onReportClick = onReportClick,
        onMessageSubmit = onMessageSubmit,
        onDismiss = onDismiss,
        onOfferClick = onOfferClick,
        onLinkClick = onLinkClick,
        onActionSelected = onActionSelected,
        onMessageClick = onMessageClick,
        onPhotoClick = onPhotoClick,
        onRetry = onRetry,
        onRefresh = onRefresh,
        changedFlags0 = updateChangedFlags(changedFlags0 or 1),
        changedFlags1 = updateChangedFlags(changedFlags1),
        changedFlags2 = updateChangedFlags(changedFlags2),
        changedFlags3 = updateChangedFlags(changedFlags3),
    )
}
