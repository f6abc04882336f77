/*
 * Shows the chat conversations list inside a themed modal bottom sheet layout, with paged rows,
 * error states and scroll effects. ChatConversations collects the view model's state and passes it
 * on with the view model's actions, and ConversationsBottomSheet creates the remembered UI states
 * and bundles them into a ConversationsContainerModel for ConversationsScreen. ConversationsBody
 * chooses how one list row is drawn, and ConversationsStateContent chooses the UI for a given
 * error. The two effect composables, both keyed on a LazyListState, report the first visible
 * conversation row and scroll to the top on each emitted effect.
 */
package app.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.conversation.RemoveConversationEffect
import app.conversation.RemoveConversationViewModel
import app.core.error.AppError
import app.dialog.AppModalBottomSheetLayout
import app.dialog.ConversationBodyError
import app.dialog.rememberDialogState
import app.orders.ui.WrapWithTheme as ThemeWrapper
import app.theme.AppTheme
import chat.conversations.ChatNavigation
import chat.conversations.conversations
import chat.conversations.onResumed
import chat.conversations.ChatConversationsViewModel
import chat.conversations.ChatConversationsViewState
import chat.conversations.ConversationItem
import chat.conversations.ConversationsError
import chat.conversations.model.ChatConversationListItem
import compose.errors.NoNetworkErrorContent
import compose.errors.NoNetworkPlaceholder
import chat.conversations.PlaceholderError
import compose.errors.ToastError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

@Composable
fun ChatConversations(
    viewModel: ChatConversationsViewModel,
    removeConversationViewModel: RemoveConversationViewModel,
) {
    // Reading .value here makes the function recompose on every new state, and collection pauses
    // while the lifecycle is below STARTED.
    val viewState = viewModel.state.collectAsStateWithLifecycle().value
    // A conversation's live change (the list subscription's lastSeenMessage) reloads the first page, as a return to the list does.
    LaunchedEffect(viewState.lastSeenMessage) { if (viewState.lastSeenMessage != null) viewModel.onResumed() }
    // Only NavigateUp effects get through, each turned into Unit, so other effect types are
    // dropped here. Dismissing the dialog is handled by removeConversationViewModel, not the
    // list's view model.
    ConversationsBottomSheet(
        state = viewState,
        onRefresh = viewModel::refresh,
        onRetry = viewModel::retry,
        onLoadNextPage = viewModel::onLoadNextPage,
        // NavigateUp is the list's scroll-to-top (StateReducerLambda sends it when new conversations arrive).
        effects = viewModel.effectsFlow()
            .filterIsInstance<ChatNavigation.NavigateUp>()
            .map { },
        onOpenConversation = viewModel::onOpenConversation,
        onOpenCategory = viewModel::onOpenCategoryClick,
        onOpenZenreRix = viewModel::onOpenZenreRixClick,
        onItemsDisplayed = viewModel::onConversationsItemsDisplayed,
        onDismiss = { removeConversationViewModel.launchSetEffect(reducer = RemoveConversationEffect.instance) }
    )
}

@Composable
fun ConversationsBottomSheet(
    state: ChatConversationsViewState,
    onRefresh: (forceRefresh: Boolean) -> Unit,
    onRetry: () -> Unit,
    onLoadNextPage: () -> Unit,
    effects: Flow<Unit>,
    onOpenConversation: (conversation: ChatConversationListItem) -> Unit,
    onOpenCategory: () -> Unit,
    onOpenZenreRix: () -> Unit,
    onItemsDisplayed: () -> Unit,
    onDismiss: () -> Unit
) {
    ThemeWrapper {
        // Coroutines started from this scope are cancelled when this composable leaves the
        // composition.
        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        // The sheet starts Hidden, and SubmitOfferButtonContent gets this same state and scope.
        // The same state is also passed to ConversationsScreen, both inside the model and on its
        // own.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        val dialogState = rememberDialogState()
        val conversationsListState = rememberLazyListState()
        // Turns the paging flow into LazyPagingItems; further pages are loaded as items are read
        // by the list.
        val displayItems = state.conversations.collectAsLazyPagingItems()
        AppModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetContent = {
                SubmitOfferButtonContent(scope, bottomSheetState)
            }
        ) {
            ConversationsScreen(
                ConversationsContainerModel(
                    state = state,
                    displayItems = displayItems,
                    dialogState = dialogState,
                    bottomSheetState = bottomSheetState,
                    scaffoldState = scaffoldState,
                    listState = conversationsListState,
                    callbacks = ConversationsCallbacks(
                        onRefresh = onRefresh,
                        onRetry = onRetry,
                        onLoadNextPage = onLoadNextPage,
                        onOpenConversation = onOpenConversation,
                        onOpenCategory = onOpenCategory,
                        onOpenZenreRix = onOpenZenreRix,
                        onItemsDisplayed = onItemsDisplayed,
                        onDialogDismiss = onDismiss
                    )
                ),
                scope = scope,
                bottomSheetState = bottomSheetState,
                effects = effects
            )
        }
    }
}

@Composable
fun LazyItemScope.ConversationsBody(
    conversationItem: ConversationItem,
    onOpenConversation: (ChatConversationListItem) -> Unit,
    onShowHideSellerAction: (ChatConversationListItem) -> Unit,
) {
    // ErrorItem and LoadingItem are matched by equality, and Conversation by type, so the row's
    // data comes from its chatConversationListItem.
    when (conversationItem) {
        ConversationItem.ErrorItem -> {
            ConversationBodyError(
                modifier = Modifier.padding(top = AppTheme.dimens.paddingHuge)
            )
        }

        ConversationItem.LoadingItem -> {
            LoadingIndicator()
        }

        is ConversationItem.Conversation -> {
            // A click opens the conversation, and a long click goes to onShowHideSellerAction with
            // the same item.
            ChatConversationItem(
                chatConversationListItem = conversationItem.chatConversationListItem,
                onClick = onOpenConversation,
                onLongClick = onShowHideSellerAction
            )
        }
    }
}

@Composable
fun ConversationsStateContent(
    error: AppError?,
    onNoConnectionRetry: () -> Unit,
    onNoNetworkRetry: () -> Unit,
    onRetry: () -> Unit,
    onDialogDismiss: () -> Unit,
) {
    // A null error, like any type not listed, falls to the else branch and shows the generic
    // placeholder.
    when (error) {
        is ConversationsError.EmptyError -> {
            ConversationEmpty(null)
        }

        is ConversationsError.NoConnectionError -> {
            // The argument order matters: onNoNetworkRetry is passed first and onNoConnectionRetry
            // second.
            SellerMenu(onNoNetworkRetry, onNoConnectionRetry)
        }

        is ConversationsError.PlaceholderError -> {
            // Network failures get the no-network placeholder, and any other cause gets the
            // generic one. Both retry through onRetry.
            if (error.basicError is AppError.NoNetworkError) {
                NoNetworkPlaceholder(
                    onAction = { onRetry() }
                )
            } else PlaceholderError(
                onRetry = { onRetry() }
            )
        }

        is ConversationsError.BottomError -> {
            // Same split as above, but for the bottom error: network failures show
            // NoNetworkErrorContent, and other causes show a toast.
            if (error.basicError is AppError.NoNetworkError) {
                NoNetworkErrorContent(action = { onRetry() })
            } else ToastError(
                onRetry = { onRetry() }
            )
        }

        else -> {
            // This call is the imported PlaceholderError composable, which is different from the
            // ConversationsError.PlaceholderError type matched above.
            PlaceholderError(
                onRetry = { onRetry() }
            )
        }
    }
}

@Composable
fun OnConversationsDisplayedEffect(
    listState: LazyListState,
    onItemsDisplayed: () -> Unit
) {
    // snapshotFlow emits again each time the visible items change. Only rows whose key is a
    // ConversationItem.Conversation.Id count, so loading and error rows never trigger the report.
    // After take(1) the flow completes, until a new listState restarts the effect.
    LaunchedEffect(listState) {
        // Reports once as soon as at least one conversation row is visible.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }
            .filter { visibleItems -> visibleItems.any { it.key is ConversationItem.Conversation.Id } }
            .take(1)
            .collect { onItemsDisplayed() }
    }
}

@Composable
fun CollectConversationsEffect(
    listState: LazyListState,
    effects: Flow<Unit>
) {
    // Collection is sequential: animateScrollToItem suspends until the animation ends, so the next
    // emission is handled only after the current scroll finishes. The effect stops when this
    // composable leaves the composition.
    LaunchedEffect(listState) {
        effects
            .collect {
                listState.animateScrollToItem(0)
            }
    }
}
