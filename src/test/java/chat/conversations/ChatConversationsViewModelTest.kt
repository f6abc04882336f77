/*
 * Checks the conversation list's view model over Pages, a repository stub whose result can be
 * swapped between calls, so a test controls what the next load returns. Each view model gets a
 * paging source and a factory over the same stub, plus a tracking action over a listener that does
 * nothing. The main looper is idled right after construction, so the first page has loaded before
 * any assertion. After onResumed or onLoadNextPage the looper is idled again before state or
 * effects are read, since the work is queued on the main looper.
 */
package chat.conversations

import android.os.Looper
import app.chat.ChatTrackingAction
import app.chat.model.ChatConversationDetails
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.core.error.AppError
import app.core.result.Result
import app.events2.TimedEventListener
import chat.conversations.domain.ChatConversationsRepository
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversationMessage
import chat.conversations.model.ChatConversationRecipient
import chat.conversations.model.ChatConversationSubject
import chat.conversations.model.ChatConversations
import chat.conversations.model.ChatConversationsResult
import chat.conversations.model.PageInfo
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType

/** The conversation list's rules: which page results become which errors, the start-up navigation, and the reload on return. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationsViewModelTest {

    /**
     * result is mutable, and getChatConversations returns it whatever cursor `after` holds, so a
     * reassignment decides the next load.
     */
    private class Pages(var result: ChatConversationsResult) : ChatConversationsRepository {
        /**
         * No live list changes, so items come only from page loads.
         */
        override val conversationsFlow: Flow<Result<AppError, ChatConversationListItem>> = emptyFlow()
        override suspend fun getChatConversations(after: String?) = result
        override suspend fun getChatConversationDetails(conversationId: String): ChatConversationDetails = error("unused")
    }

    private val tracker = object : TimedEventListener {
        override fun onFinished() = Unit
        override fun onMessage(message: String) = Unit
        override fun onTick(millisUntilFinished: Long) = Unit
    }

    private fun item(id: String) = ChatConversationListItem(
        id, ChatConversationRecipient("anna", ChatConversationRecipientType.USER),
        ChatConversationMessage(OffsetDateTime.now(), "Dzień dobry", false),
        ChatConversationSubject(null, null, null), null, false, false,
    )

    /**
     * The total count equals the number of items, and PageInfo gets no cursor; only the second
     * flag varies.
     */
    private fun page(items: List<ChatConversationListItem>, hasPreviousPage: Boolean) =
        ChatConversationsResult.Success(ChatConversations(items, items.size, PageInfo(false, hasPreviousPage, null)))

    /**
     * The default url is the list itself, with no conversation in it, so no start-up navigation is
     * expected.
     */
    private fun viewModel(result: ChatConversationsResult, url: String = "https://lokalnie.test/wiadomosci") = viewModel(Pages(result), url)

    private fun viewModel(repository: Pages, url: String = "https://lokalnie.test/wiadomosci") = ChatConversationsViewModel(
        ChatConversationsPagingSource(repository), ChatConversationsFactory(repository), ChatTrackingAction(tracker), url,
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun pageResultsBecomeItemsOrErrors() {
        // Items keep the order the page gives them.
        val loaded = viewModel(page(listOf(item("cv1"), item("cv2")), hasPreviousPage = false)).state.value
        assertEquals(listOf("cv1", "cv2"), loaded.items.map { it.id })
        assertNull(loaded.error)

        // An empty first page is the "no conversations" placeholder, a read blockade the empty state.
        assertEquals(ConversationsError.NoConnectionError, viewModel(page(emptyList(), hasPreviousPage = false)).state.value.error)
        // A failed load with readBlockade set maps to EmptyError; without it, the next check
        // expects a PlaceholderError carrying AppError.UnknownError.
        assertEquals(ConversationsError.EmptyError, viewModel(ChatConversationsResult.Failure(readBlockade = true)).state.value.error)
        assertEquals(
            ConversationsError.PlaceholderError(AppError.UnknownError),
            viewModel(ChatConversationsResult.Failure(readBlockade = false)).state.value.error,
        )
    }

    @Test
    fun aConversationUrlOpensThatConversation() = runBlocking {
        val url = "https://lokalnie.test/wiadomosci/cv1"
        // first() suspends until the first effect, which runBlocking awaits; a url naming a
        // conversation is expected to navigate to it by that url.
        val effect = viewModel(page(emptyList(), false), url).effectsFlow().first()
        assertEquals(ChatNavigation.NavigateToConversationByUrl(url), effect)
    }

    /** The list screen's return to RESUMED (onResumed): the first page is loaded again, and the list scrolls up only for new conversations. */
    @Test
    fun returningToTheListReloadsItAndScrollsUpOnlyForNewConversations() {
        // Destructures a Pair to build both items on one line.
        val (cv1, cv2) = item("cv1") to item("cv2")
        val repository = Pages(page(listOf(cv1), hasPreviousPage = false))
        val viewModel = viewModel(repository)

        // The stub still returns the same page with cv1, so this reload finds nothing new and must
        // not scroll up.
        viewModel.onResumed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChatNavigation.NavigateUp in viewModel.effectsView.value)

        // cv2 now heads the page, ahead of cv1, which counts as a new conversation on the next
        // return.
        repository.result = page(listOf(cv2, cv1), hasPreviousPage = false)
        viewModel.onResumed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cv2", "cv1"), viewModel.state.value.items.map { it.id })
        // NavigateUp is the scroll-up effect, expected only after the reload that brought cv2.
        assertTrue(ChatNavigation.NavigateUp in viewModel.effectsView.value)
    }

    /** Scrolling to the list's end: the next page's (older) conversations follow the ones shown. */
    @Test
    fun theNextPageFollowsTheConversationsShown() {
        // The first page holds only cv1 but reports a total of 2, with the first PageInfo flag set
        // and cursor "c1".
        val repository = Pages(ChatConversationsResult.Success(ChatConversations(listOf(item("cv1")), 2, PageInfo(true, false, "c1"))))
        val viewModel = viewModel(repository)

        // The stub is swapped before loading, so the next page's call returns cv2.
        repository.result = page(listOf(item("cv2")), hasPreviousPage = true)
        viewModel.onLoadNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        // cv2 is appended after cv1, not put in front.
        assertEquals(listOf("cv1", "cv2"), viewModel.state.value.items.map { it.id })
    }
}
