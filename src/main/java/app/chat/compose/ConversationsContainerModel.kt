/*
 * Bundles what ConversationsScreen reads: the view state, the paged rows, the dialog, sheet,
 * scaffold and list states, and the callbacks. The screen takes its list and scaffold state from
 * here rather than creating its own.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.paging.compose.LazyPagingItems
import app.dialog.DialogState
import chat.conversations.ChatConversationsViewState
import chat.conversations.ConversationItem
import chat.conversations.model.ChatConversationListItem

/**
 * What ConversationsScreen draws from: the view state, its rows, the screen's UI states and the callbacks.
 */
class ConversationsContainerModel(
    val state: ChatConversationsViewState,
    val displayItems: LazyPagingItems<ConversationItem>,
    val dialogState: DialogState,
    val bottomSheetState: ModalBottomSheetState,
    val scaffoldState: ScaffoldState,
    val listState: LazyListState,
    val callbacks: ConversationsCallbacks,
)

/**
 * onRefresh gets true from a pull. onOpenCategory and onOpenZenreRix serve as the error content's
 * two retry actions.
 */
class ConversationsCallbacks(
    val onRefresh: (forceRefresh: Boolean) -> Unit,
    val onRetry: () -> Unit,
    val onLoadNextPage: () -> Unit,
    val onOpenConversation: (conversation: ChatConversationListItem) -> Unit,
    val onOpenCategory: () -> Unit,
    val onOpenZenreRix: () -> Unit,
    val onItemsDisplayed: () -> Unit,
    val onDialogDismiss: () -> Unit,
)
