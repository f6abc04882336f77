/*
 * Drives a chat conversation list screen through a Redux-style state holder. On creation it starts
 * four pieces of work: it mirrors loading progress into state, records the latest conversation
 * item, loads the first page, and may emit a navigation effect to open one conversation. Every
 * page load goes through collectConversations and the shared JobRunner. Raw results are mapped by
 * ConversationsEitherMapper via mapConversationsEither, then passed through StateCollector into
 * state. The public handlers only launch coroutines that call the imported refresh, retry, paging,
 * open and tracking steps.
 */
package chat.conversations

import androidx.lifecycle.viewModelScope
import app.chat.ChatTrackingAction
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.core.flow.joinPreviousOrRun
import app.core.result.Result
import app.lazy.share as shareWithSpinner
import app.core.flow.JobRunner
import app.core.error.AppError
import kotlinx.coroutines.flow.distinctUntilChanged
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversations
import chat.conversations.model.ChatConversationsResult
import chat.conversations.model.PageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import brironor.ReduxViewModel
import app.core.flow.asFlow
import chat.conversations.refresh as refreshConversations
import chat.conversations.onConversationsItemsDisplayed as trackConversationsItemsDisplayed

class ChatConversationsViewModel(
    internal val conversationsRepository: ChatConversationsPagingSource,
    private val conversationsUseCase: ChatConversationsFactory,
    internal val analyticsTracker: ChatTrackingAction,
    private val conversationUrl: String,
) : ReduxViewModel<ChatConversationsViewState, ChatNavigation>(
    initialState = ChatConversationsViewState()
) {

    /**
     * Passed to joinPreviousOrRun on every collectConversations call, so all page loads go through
     * this one runner.
     */
    private val collector = JobRunner()

    /**
     * Wall-clock time at construction, fixed for the lifetime of the ViewModel.
     */
    internal val createdAtMillis = System.currentTimeMillis()

    /**
     * Starts true and is cleared only by the page collector when a mapped result is a failure;
     * nothing in this class sets it back to true.
     */
    private var loading = true

    init {
        viewModelScope.launch {
            // The same progressCounter is handed to shareWithSpinner for page loads, so page
            // loading is reflected in state.progress.
            progressCounter.progressFlow().collectAndSetState { copy(progress = it) }
        }

        viewModelScope.launch {
            // Failed results are dropped, and distinctUntilChanged stops an identical consecutive
            // item from setting state again.
            conversationsUseCase.wrapAsFlow(Unit)
                .asItemsFlow()
                .distinctUntilChanged()
                .collect(ConversationItemsCollector(this@ChatConversationsViewModel))
        }

        viewModelScope.launch {
            // The first page uses PageInfo.EMPTY; only its nextPageCursor is read to build the
            // request.
            collectConversations(PageInfo.EMPTY)
        }

        // Any URL other than the conversation list itself opens that conversation directly
        if (!PATH_PATTERN.containsMatchIn(conversationUrl)) {
            viewModelScope.launchSetEffect { ChatNavigation.NavigateToConversationByUrl(conversationUrl) }
        }
    }

    /**
     * A null pageInfo gives a null cursor. Each result the repository emits is mapped, then
     * applied to state in order.
     */
    internal suspend fun collectConversations(pageInfo: PageInfo?) {
        joinPreviousOrRun(viewModelScope, collector) {
            val conversationsResultFlow = conversationsRepository.asFlow(
                params = ChatConversationsPagingSource.Params(pageInfo?.nextPageCursor)
            ).shareWithSpinner(progressCounter)
            conversationsResultFlow.collect(
                ConversationsEitherMapper(
                    collector = StateCollector(this@ChatConversationsViewModel) { state, result ->
                        if (result.isFailure()) {
                            // The failure still reaches applyResult below; this only clears the
                            // flag.
                            loading = false
                        }
                        state.applyResult(result)
                    },
                    viewModel = this@ChatConversationsViewModel
                )
            )
        }
    }

    /**
     * A cold wrapper: each collect subscribes to the upstream flow again and emits only successful
     * values.
     */
    private class ConversationItemsFlow(
        private val flow: Flow<Result<AppError, ChatConversationListItem>>
    ) : Flow<ChatConversationListItem> {

        override suspend fun collect(collector: FlowCollector<ChatConversationListItem>) {
            return flow.collect(ConversationItemsMapper(collector))
        }

        private class ConversationItemsMapper(
            private val collector: FlowCollector<ChatConversationListItem>
        ) : FlowCollector<Result<AppError, ChatConversationListItem>>  {

            override suspend fun emit(value: Result<AppError, ChatConversationListItem>) {
                // Results with no value are skipped silently, so errors never reach
                // lastSeenMessage.
                value.getOrNull()?.let { collector.emit(it) }
            }
        }
    }

    private class ConversationItemsCollector(
        private val viewModel: ChatConversationsViewModel
    ) : FlowCollector<ChatConversationListItem> {

        override suspend fun emit(value: ChatConversationListItem) {
            // Each new item overwrites the previous one, so only the most recent item is kept.
            viewModel.setState { copy(lastSeenMessage = value) }
        }
    }

    private fun Flow<Result<AppError, ChatConversationListItem>>.asItemsFlow(): Flow<ChatConversationListItem> {
        return ConversationItemsFlow(this)
    }

    /**
     * Upstream failures pass through unchanged. A Failure payload becomes EmptyError if
     * readBlockade is set, otherwise PlaceholderError wrapping UnknownError. A Success with
     * hasPreviousPage false and zero items becomes NoConnectionError. A later page with zero items
     * stays a Right.
     */
    internal fun mapConversationsEither(result: Result<AppError, ChatConversationsResult>): Result<AppError, ChatConversations> {
        return when(result) {
            is Result.Right -> when (val r = result.value) {
                is ChatConversationsResult.Failure -> Result.Failure(
                    if (r.readBlockade) ConversationsError.EmptyError
                    else ConversationsError.PlaceholderError(basicError = AppError.UnknownError)
                )
                is ChatConversationsResult.Success -> {
                    val chatConversations = r.chatConversations
                    if (!chatConversations.pageInfo.hasPreviousPage && chatConversations.items.isEmpty()) {
                        Result.Failure(ConversationsError.NoConnectionError)
                    } else {
                        Result.Right(r.chatConversations)
                    }
                }
            }
            is Result.Failure -> result
        }
    }

    // The screen's entry points: each launches the matching step in viewModelScope.
    fun refresh(forceRefresh: Boolean) {
        viewModelScope.launch { refreshConversations(forceRefresh) }
    }

    fun retry() {
        launchWithState { retry(it) }
    }

    fun onLoadNextPage() {
        launchWithState { loadNextPage(it) }
    }

    fun onOpenConversation(item: ChatConversationListItem) {
        viewModelScope.launch { openConversation(item) }
    }

    fun onOpenCategoryClick() {
        launchSetEffect(reducer = NavigateToConversationsEffect)
    }

    fun onOpenZenreRixClick() {
        launchSetEffect(reducer = NavigateBackEffect)
    }

    fun onConversationsItemsDisplayed() {
        viewModelScope.launch { trackConversationsItemsDisplayed() }
    }

    /**
     * The URL given here decides whether the init block emits NavigateToConversationByUrl.
     */
    interface Factory {

        fun create(
            conversationUrl: String
        ): ChatConversationsViewModel
    }

    companion object {
        internal val PATH_PATTERN = Regex("./wiadomosci(/|)$")
    }
}
