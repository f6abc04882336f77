/*
 * Lays out the conversations screen in a Scaffold with a pull-refresh box. The box holds either
 * the full-screen error content or the paged list, with an optional bottom error row beneath the
 * list. The refresh indicator sits on top. The shared listState drives three things: the next-page
 * trigger, the displayed-items effect and the effects collector. All of them must observe the same
 * LazyColumn.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.conversations.ConversationItem
import chat.conversations.ConversationsError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.R

/**
 * The conversations list: pull to refresh, the rows, the next page when the last row shows, and the
 * error or empty content when there is nothing to list. A long press opens the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationsScreen(
    model: ConversationsContainerModel,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    effects: Flow<Unit>,
) {
    val state = model.state
    val callbacks = model.callbacks
    // The spinner follows state.isRefreshing, so it stays until the view state clears it. A pull
    // always asks for a forced refresh (true).
    val refreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { callbacks.onRefresh(true) }
    )
    // The Scaffold's inner padding keeps the box clear of its bars.
    Scaffold(scaffoldState = model.scaffoldState) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            // The full-screen error shows only when no rows are listed. When rows exist, an error
            // can surface only as the bottom row.
            if (state.items.isEmpty() && state.error != null) {
                // The no-connection and no-network retries are wired to onOpenCategory and
                // onOpenZenreRix, not to onRetry.
                ConversationsStateContent(
                    error = state.error,
                    onNoConnectionRetry = callbacks.onOpenCategory,
                    onNoNetworkRetry = callbacks.onOpenZenreRix,
                    onRetry = callbacks.onRetry,
                    onDialogDismiss = callbacks.onDialogDismiss
                )
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the list only the height the bottom error row leaves. That
                    // keeps the row on screen under a long list.
                    LazyColumn(state = model.listState, modifier = Modifier.weight(1f)) {
                        // Conversation rows are keyed by id, so they keep their item state when
                        // pages shift them. Other rows fall back to their index. The key uses
                        // peek, which reads without triggering a page load. The content uses get,
                        // which does trigger a load; a null placeholder draws nothing.
                        items(
                            count = model.displayItems.itemCount,
                            key = { index ->
                                when (val row = model.displayItems.peek(index)) {
                                    is ConversationItem.Conversation -> row.id
                                    else -> index
                                }
                            }
                        ) { index ->
                            model.displayItems[index]?.let { row ->
                                ConversationsBody(
                                    conversationItem = row,
                                    onOpenConversation = callbacks.onOpenConversation,
                                    onShowHideSellerAction = { scope.launch { bottomSheetState.show() } }
                                )
                            }
                        }
                    }
                    // Only a BottomError appears under the list. Any other error with rows present
                    // shows nothing here.
                    if (state.error is ConversationsError.BottomError) {
                        ConversationsStateContent(
                            error = state.error,
                            onNoConnectionRetry = callbacks.onOpenCategory,
                            onNoNetworkRetry = callbacks.onOpenZenreRix,
                            onRetry = callbacks.onRetry,
                            onDialogDismiss = callbacks.onDialogDismiss
                        )
                    }
                }
            }
            // Declared last in the Box, so it draws over the list or the error content.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
    OnConversationsDisplayedEffect(model.listState, callbacks.onItemsDisplayed)
    CollectConversationsEffect(model.listState, effects)
    // Asks for the next page once the last row is on screen.
    LaunchedEffect(model.listState) {
        snapshotFlow {
            // Worked case: 20 items with last visible index 19 gives true; index 18 gives false.
            // An empty list gives false, because totalItemsCount is 0.
            val info = model.listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // distinctUntilChanged with filter(true) fires onLoadNextPage once per false-to-true
            // change. Without them it would fire again on every layout while the last row stays
            // visible.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { callbacks.onLoadNextPage() }
    }
}

/**
 * Shown when the server reports a read blockade: the list cannot be read.
 */
@Composable
fun ConversationEmpty(message: String?) {
    // A null message falls back to the default empty-list text.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(
            text = message ?: stringResource(R.string.chat_conversations_empty),
            style = MaterialTheme.typography.body1
        )
    }
}
