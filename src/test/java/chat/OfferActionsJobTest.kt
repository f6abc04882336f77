package chat

import app.chat.model.ChatConversationState
import app.core.flow.executeAsEitherWithParams
import app.core.result.Result
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.data.ChatOfferActionsRepositoryImpl
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.data.ChatApiClient
import chat.data.ChatMessageDao
import chat.mapper.ChatMessageMapper
import chat.mapper.OfferMapper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Offer actions in a conversation: the seller answers a buy-now request, through the chat use cases against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferActionsJobTest : BackendServerTest() {
    @Test
    fun theSellerRejectsABuyNowRequestButTheBuyerCannot() = runBlocking {
        val seller = server.signedInClient("anna", "anna123")
        val offers = ChatOfferActionsRepositoryImpl(ChatApiClient(seller), OfferMapper())
        // "bi1" is the id of the request being looked up; the result carries buyer u2 and offer
        // o1, which are the pair the rejection sends.
        val request = GetBuyNowRequestDataUseCase(offers).execute(GetBuyNowRequestDataUseCase.Params("bi1"))
        assertEquals("u2", request.buyerId)
        assertEquals("o1", request.offerId)

        // Only the seller may answer: the buyer's attempt fails and leaves the request pending.
        val buyerOffers = ChatOfferActionsRepositoryImpl(ChatApiClient(server.signedInClient("marek", "marek123")), OfferMapper())
        // executeAsEitherWithParams wraps the outcome in a Result, so a refusal is a
        // Result.Failure rather than a thrown exception.
        assertTrue(RejectBuyNowRequestUseCase(buyerOffers).executeAsEitherWithParams(RejectBuyNowRequestUseCase.Params(request)) is Result.Failure)

        assertTrue(RejectBuyNowRequestUseCase(offers).executeAsEitherWithParams(RejectBuyNowRequestUseCase.Params(request)) is Result.Right)
        val messages = ChatMessageRepositoryImpl(
            ChatMessageDao(seller, NetworkStatusTracker(RuntimeEnvironment.getApplication()), signedInSession("anna"), SharingStarted.WhileSubscribed()),
            ChatMessageMapper(),
        )
        // The cast throws if the use case returns any other ChatConversationState, so an error
        // state fails the test here.
        val conversation = GetChatMessagesUseCase(messages).execute(GetChatMessagesUseCase.Params("cv1", null)) as ChatConversationState.Messages
        // The test looks for a message in cv1 whose text contains this fragment.
        assertTrue(conversation.chatConversationMessages.items.any { it.body.contains("odrzucił") })
    }
}
