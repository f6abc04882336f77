/*
 * Splits one set of inputs between a top bar and a body inside a Material Scaffold. onBackClick,
 * pageSize, messagesState, coroutineScope and bottomSheetState go to both ConversationTopBar and
 * ConversationScaffoldContent. Both therefore hold the same MutableState and the same sheet state,
 * so a change made through one is seen by the other. onClose reaches only the top bar, and every
 * other input reaches only the body.
 */
package chat.conversation.compose

import D.V_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import chat.ChatConversationToolbarViewState
import app.dialog.DialogState
import effects.EffectFlow
import kotlinx.coroutines.CoroutineScope
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationAction2
import chat.conversation.messages.ConversationEffect
import app.chat.offeractions.ChatConversationOfferActionsViewState
import offeractions.OfferActionsEffect
import photos2.ChatConversationPhotosViewState
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import java.math.BigDecimal

/**
 * Treść ekranu konwersacji — pasek górny i zawartość osadzone w [Scaffold].
 */
@Composable
fun ConversationScreenContent(
    host: ChatConversationToolbarViewState,
    onBackClick: () -> Unit,
    onClose: () -> Unit,
    pageSize: Int,
    messagesState: MutableState<ConversationAction2>,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    presenter: ChatConversationOfferActionsViewState,
    resources: DialogState,
    eventsProvider: EffectFlow<ConversationEffect>,
    viewModelProvider: EffectFlow<OfferActionsEffect>,
    conversationState: ChatConversationMessagesViewState,
    onLocationClick: () -> Unit,
    flags: Int,
    listState: V_2,
    onProfileClick: () -> Unit,
    photosState: ChatConversationPhotosViewState,
    onOfferClick: () -> Unit,
    onReportClick: () -> Unit,
    onDismiss: () -> Unit,
    sortOrder: Int,
    onActionSelected: (ConversationAction) -> Unit,
    theme: Int,
    onSendClick: () -> Unit,
    onRefresh: () -> Unit,
    onTextChanged: (String) -> Unit,
    onMessageSubmit: (String, Boolean) -> Unit,
    onQueryChanged: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onRetry: () -> Unit,
    onPriceChanged: (BigDecimal) -> Unit,
    onAmountChanged: (BigDecimal) -> Unit,
) {
    // Scaffold places the topBar lambda above the content lambda. flags, sortOrder and theme are
    // plain Ints passed straight through to the body.
    Scaffold(
        topBar = {
            ConversationTopBar(host, onBackClick, onClose, pageSize, messagesState, coroutineScope, bottomSheetState)
        },
    ) {
        // These arguments are positional, so their order must match ConversationScaffoldContent's
        // parameter list exactly. For example, pageSize goes in the tenth slot and onBackClick in
        // the thirteenth. Many of them are () -> Unit or (String) -> Unit, so swapping two of
        // them, such as onRetry and onRefresh, still compiles but silently rewires the handlers.
        ConversationScaffoldContent(
            presenter,
            resources,
            eventsProvider,
            viewModelProvider,
            conversationState,
            onLocationClick,
            flags,
            listState,
            onProfileClick,
            pageSize,
            photosState,
            onOfferClick,
            onBackClick,
            onReportClick,
            onDismiss,
            sortOrder,
            onActionSelected,
            theme,
            onSendClick,
            onRefresh,
            onTextChanged,
            onMessageSubmit,
            onQueryChanged,
            onLinkClick,
            onRetry,
            coroutineScope,
            messagesState,
            bottomSheetState,
            onPriceChanged,
            onAmountChanged,
        )
    }
}
