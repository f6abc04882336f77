/*
 * Drives ChatConversationToolbarViewModel over GetChatConversationDetailsUseCase and the signed-in
 * user's conversations repository. The view model answers asynchronously, so every call is
 * followed by running the main looper before state or effectsView is read. Loading a messages
 * address fills in the other party and the offer, and a click on the offer emits a navigation
 * effect.
 */
package chat

import android.os.Looper
import app.url.UrlSegmentParser
import chat.ChatConversationToolbarViewState.ToolbarDetails.UserChatConversation
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversation screen's toolbar: a chat opened by its url shows the other party and the offer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationToolbarTest : BackendServerTest() {
    /**
     * The same parser type serves the use case and the view model; each gets its own instance.
     */
    private fun toolbar(user: String, password: String): ChatConversationToolbarViewModel {
        val client = server.signedInClient(user, password)
        val conversations = conversationsRepository(client, user)
        return ChatConversationToolbarViewModel(GetChatConversationDetailsUseCase(conversations, UrlSegmentParser()), UrlSegmentParser())
    }

    @Test
    fun theBuyersToolbarNamesTheSellerAndItsOfferOpensTheOfferPage() {
        val buyer = toolbar("marek", "marek123")
        buyer.onConversationUrlLoad("${server.baseUrl()}/wiadomosci/cv1")
        // The server answers on its own threads, so the looper runs until the details arrive.
        idleUntil { buyer.state.value.details != null }
        val details = buyer.state.value.details as UserChatConversation
        assertEquals("Anna", details.username)
        assertEquals("iPhone 12 64GB czarny", details.offerTitle)

        buyer.onOfferUrlClick()
        idleUntil { buyer.effectsView.value.isNotEmpty() }
        // single() fails if the click produced no effect or more than one.
        val open = buyer.effectsView.value.single() as ToolbarAction.NavigateByUrl
        assertTrue(open.url, open.url.endsWith("/oferta/iphone-12-64gb"))
    }

    @Test
    fun aUrlWithoutTheMessagesSegmentLoadsNothing() {
        val buyer = toolbar("marek", "marek123")
        // The path has no messages segment, so no conversation id is taken from it.
        buyer.onConversationUrlLoad("${server.baseUrl()}/oferta/iphone-12-64gb")
        // A single idle is enough here, because the check is that nothing arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(buyer.state.value.conversationId)
        buyer.onOfferUrlClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a conversation, the offer click emits no effect.
        assertEquals(emptyList<ToolbarAction>(), buyer.effectsView.value)
    }
}
