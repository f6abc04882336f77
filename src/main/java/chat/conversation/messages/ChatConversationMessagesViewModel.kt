/*
 * Resolves a conversation id from a ChatTarget, then drives the conversation screen's state and
 * one-off effects from use cases. Initialisation resolves the id first, and every coroutine that
 * reads conversationId waits for that job. Those coroutines observe the conversation details, load
 * the first page of messages and turn conversation changes into effects, while loading progress
 * flows into state from the start. Text, photo and retried messages all end in the suspend
 * sendMessage, which folds each per-message result into the pending local messages. The
 * conversationId, readReceiptSent and the job launcher are mutable fields shared by these
 * coroutines and by the helper objects that receive this view model.
 */
package chat.conversation.messages

import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatTrackingEvent
import app.chat.model.CreateMessageResult
import app.chat.model.LocalMessage
import app.chat.model.LocalMessageResult
import app.chat.model.MessageDraft
import app.chat.model.PageInfo
import app.core.error.AppError
import app.core.flow.executeAsEitherUnitResult
import app.core.flow.executeAsEitherWithParams
import app.core.flow.joinPreviousOrRun
import app.core.result.Result
import app.core.flow.JobRunner as SerialJobLauncher
import app.core.flow.asFlow
import app.lazy.FlowSharing
import app.url.UrlSegmentParser
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.conversation.usecase.MarkChatMessageAsReadUseCase
import chat.conversation.usecase.ObserveChatConversationUseCase
import chat.conversation.usecase.ObserveConversationPagingUseCase
import chat.model.ChatTarget
import crop.RawPhoto
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

/**
 * Constructor parameters and fields marked internal can be reached by the helper objects in this
 * package that are handed this view model, such as GetChatMessagesAction and the change
 * collectors.
 */
class ChatConversationMessagesViewModel(
    internal val chatRepository: GetChatMessagesUseCase,
    private val messagesSource: GetChatConversationDetailsUseCase,
    private val stateStore: UrlSegmentParser,
    internal val effectChannel2: MarkChatMessageAsReadUseCase,
    internal val conversationQuery: ObserveConversationPagingUseCase,
    internal val attachmentUploader: ObserveChatConversationUseCase,
    private val messageSender: CreateAndSendChatMessagesUseCase,
    internal val readStatusSender: ChatTrackerUseCase,
    private val navigationArgs: ChatTarget
 ) : ReduxViewModel<ChatConversationMessagesViewState, ConversationEffect>(initialState = ChatConversationMessagesViewState()) {

    /**
     * In the shown code, only runWithConversationId hands this launcher to joinPreviousOrRun, so
     * all page loads share it.
     */
    private val jobLauncher = SerialJobLauncher()
    /**
     * Null until resolution finishes, and stays null if a URL target yields no id; callers either
     * skip their work on null or throw through requireNotNull.
     */
    internal var conversationId: String? = null
    /**
     * Guards sendReadStatus so the ConversationLoaded event is sent at most once per view model
     * instance.
     */
    private var readReceiptSent: Boolean = false

    init {
        // Kept as a Job so the later coroutines can join it before they read conversationId.
        val idResolution = viewModelScope.launch {
            conversationId = resolveConversationId(navigationArgs)
        }

        viewModelScope.launch {
            // Does not wait for id resolution, so progress is reflected in state from the first
            // emission.
            collectAndSetState(progressCounter.progressFlow(), SetProgressReducer)
        }

        viewModelScope.launch {
            idResolution.join()
            observeMessages()
        }

        viewModelScope.launch {
            idResolution.join()
            // A null page requests the first page of messages.
            runWithConversationId(null)
        }

        viewModelScope.launch {
            idResolution.join()
            // Unlike the two coroutines above, this throws inside its coroutine when no id could
            // be resolved, instead of skipping.
            attachmentUploader.wrapAsFlow(requireNotNull(conversationId))
                .collect(
                    ChatMessagesChangesMapper(ChatMessagesEffectCollector(viewModel =
                     this@ChatConversationMessagesViewModel))
                )
        }

        viewModelScope.launch {
            // The inner launch runs on viewModelScope and never joins idResolution, so
            // read-message changes are collected at once.
            viewModelScope.launch {
                ReadMessageChangesCollector.collect(this@ChatConversationMessagesViewModel)
            }
        }

    }


    /**
     * Returns null without launching when conversationId is null. `after` is the page to load
     * after, null for the first page; a load still running is joined instead of started again.
     */
    internal fun runWithConversationId(after: PageInfo?) = conversationId?.let { id ->
        joinPreviousOrRun(viewModelScope, jobLauncher) {
            GetChatMessagesAction(this, id, after)()
        }
    }

    private suspend fun resolveConversationId(args: ChatTarget): String? {
        // A resolved target returns its id directly; a URL target is parsed, and any failure
        // becomes null through getOrNull.
        return when (args) {
            is ChatTarget.Resolved -> args.conversationId
            is ChatTarget.Url ->
                 stateStore.executeAsEitherWithParams(
                    params = UrlSegmentParser.UrlParams(args.url)
                    ).getOrNull()
                    .also { id ->
                        if (id == null) {
                            // A URL that yields no id resets the view state, while conversationId
                            // is left null.
                            setState(ResetStateReducer)
                        }
                    }
        }
    }

    internal suspend fun observeMessages() {
        conversationId?.let {
            setEffect(ResetEffectReducer)
            // The details flow is wrapped with progressCounter so its loading feeds the same
            // progress that the init block maps into state.
            FlowSharing.withProgress(
                messagesSource.asFlow(
                                GetChatConversationDetailsUseCase.ConversationLocator.ConversationIdLocator(it)
                ),
                progressCounter
            )
                .collect(
                    MessagesCollector(this)
                )
        }
    }

    /**
     * Existing local message ids are carried into the drafts so that sendMessage can match each
     * result back to its pending entry.
     */
    internal suspend fun sendMessageWithAttachments(uploadingMessages: List<LocalMessage>) {
        sendMessage(
            CreateAndSendChatMessagesUseCase.Params(
                messageDrafts = uploadingMessages.map { uploadingMessage ->
                    when (uploadingMessage) {
                        is LocalMessage.TextLocalMessage -> {
                            MessageDraft.TextMessageDraft(
                                messageId = uploadingMessage.message.id,
                                body = uploadingMessage.message.body
                            )
                        }

                        is LocalMessage.PhotoLocalMessage -> {
                            MessageDraft.PhotoMessageDraft(
                                messageId = uploadingMessage.message.id,
                                photoId = uploadingMessage.uploadedImageId,
                                photoUrl = uploadingMessage.uploadedImageUrl
                            )
                        }
                    }
                },
                conversationId = requireNotNull(conversationId)
            )
        )
    }

    internal suspend fun uploadAndSendPhotos(photoToUpload: List<RawPhoto>) {

        // Photos that are not yet uploaded are dropped without notice; if none remain, sendMessage
        // returns at once.
        val uploaded = photoToUpload.filter { it.isUploaded() }

        val conversationIdValue = requireNotNull(conversationId)

        val draftMessages = uploaded.map { item ->
            val imageId = requireNotNull(item.uploadedImageId) { "RawPhoto uploaded image id cannot be null. $item" }
            val imageUrl = requireNotNull(item.uploadedImageUrl) { "RawPhoto uploaded image url cannot be null. $item" }
            // A null messageId marks a new draft that has no local message yet.
            MessageDraft.PhotoMessageDraft(
                messageId = null,
                photoId = imageId,
                photoUrl =  imageUrl
            )
        }

        // The uploaded photos are handed to an effect before the send starts, so they are already
        // set when results arrive.
        setEffect { SetItemsEffectReducer(uploaded)(this) }

        sendMessage(
            CreateAndSendChatMessagesUseCase.Params(
                conversationId = conversationIdValue,
                messageDrafts = draftMessages
               )
        )
    }

    internal suspend fun sendReadStatus(conversationIdValue: String) {
        if (!readReceiptSent) {
            // The tracking result is ignored, and the flag below is set even if this call failed.
            readStatusSender.executeAsEitherUnitResult(
                ChatTrackingEvent.ConversationLoaded(
                    conversationId = conversationIdValue
                )
            )
            readReceiptSent = true
        }
    }

    internal suspend fun sendMessage(params: CreateAndSendChatMessagesUseCase.Params) {
        // An empty batch makes no request and leaves state unchanged.
        if (params.messageDrafts.isEmpty()) {
            return
        }
        // Each emission of the send flow is reduced into the current state by the lambda below.
        collectAndSetState(
            messageSender.asFlow(
                params = params
            )
        ) { either ->
                launchSetEffect(viewModelScope, LaunchSetEffectLambda)
                when (either) {
                    is Result.Right -> (either.value as List<CreateMessageResult>).fold(this) { newState, result ->
                            when (result) {
                                is CreateMessageResult.CreateMessageSuccess -> {
                                    newState.copy(
                                        localMessages = newState.localMessages.map { localMessage ->
                                            when (result.messageId) {
                                                // A result only affects the local message whose id
                                                // equals its messageId; all other entries pass
                                                // through unchanged.
                                                localMessage.localMessage.message.id ->
                                                    localMessage.copy(
                                                        sendingError = null
                                                    )
                                                else -> localMessage
                                            }
                                        }
                                    )
                                }
                                is CreateMessageResult.CreateMessageError -> {
                                    newState.copy(
                                        localMessages = newState.localMessages.map { localMessage ->
                                            when (result.messageId) {
                                                localMessage.localMessage.message.id ->
                                                    localMessage.copy(
                                                        sendingError = AppError.UnknownError
                                                    )
                                                else -> localMessage
                                            }
                                        },
                                        sendingMessageError = newState.mapErrorState(result.chatError)
                                    )
                                }
                                is LocalMessageResult -> {
                                    // The entry with the result's id is removed and the returned
                                    // local message is appended at the end with no error, so a
                                    // replaced entry moves to the end of the list.
                                    val message = result.localMessage
                                    // a sent photo no longer needs to be kept among the pending photos
                                    val remainingPhotos = if (message is LocalMessage.PhotoLocalMessage) {
                                        // Matching is by uploadedImageId, so every pending photo
                                        // with that id is removed.
                                        newState.photoItems.filter { it.uploadedImageId != message.uploadedImageId }
                                    } else {
                                        newState.photoItems
                                    }
                                    newState.copy(
                                        localMessages = newState.localMessages.filter {
                                            it.localMessage.message.id != result.messageId
                                        } + ChatConversationMessagesViewState.LocalMessageViewState(
                                            message,
                                            null
                                        ),
                                        photoItems = remainingPhotos
                                    )
                                }
                            }
                            }
                    is Result.Failure -> copy(
                        localMessages = localMessages.map {
                            it.copy(sendingError = either.error)
                        }
                    )
                }
            }
    }

    /**
     * The public entry point for text; SendMessageJob receives the current state.
     */
    fun sendMessage(body: String) = launchWithState { SendMessageJob(this, body)(it) }

    /** The photos the photo strip reports as uploaded are sent as messages. */
    fun sendPhotos(photos: List<RawPhoto>) = viewModelScope.launch { uploadAndSendPhotos(photos) }

    fun retrySendMessages() = launchWithState { RetrySendMessagesJob(this)(it) }

    fun onLoadNextPage() = launchWithState { OnLoadNextPageAction(it, this)() }

    fun retry() = launchWithState { RetryJob(this)(it) }

    fun reportSelectedMessages() = launchWithState { ReportSelectedMessagesJob(this)(it) }

    fun onCheckedMessageForReportingChanges(messageId: String, checked: Boolean) =
        launchSetState(viewModelScope, ToggleMessageInListReducer(checked, messageId))

    fun onLordeLin() = launchSetState(viewModelScope, MarkLoadedReducer)

    fun dismissInReportState() = launchSetState(viewModelScope, SetStateLambda)

    fun onOpenUrl(url: String) {
        // Only http and https URLs raise the effect; other schemes are ignored.
        if (URLUtil.isNetworkUrl(url)) {
            launchSetEffect(viewModelScope, ShowMessageEffectFactory(url))
        }
    }

    fun showAboutSecurityModal() {
        // Both are launched on viewModelScope; the effect is launched first, then the job runs in
        // its own coroutine.
        launchSetEffect(viewModelScope) { LaunchSetEffectReducer(this) }
        viewModelScope.launch { ShowAboutSecurityModalJob(this@ChatConversationMessagesViewModel)(this) }
    }

    interface Factory {
        fun create(initialParams: ChatTarget): ChatConversationMessagesViewModel
    }
}
