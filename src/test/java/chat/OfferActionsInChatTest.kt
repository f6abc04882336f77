package chat

import android.os.Looper
import app.chat.tracking.ConversationTracker
import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.OfferEffect
import app.chat.offeractions.conversationActionSubmit
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.url.UrlSegmentParser
import chat.conversation.data.ChatOfferActionsRepositoryImpl
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatByCartUseCase
import chat.conversation.usecase.GetChatBySubjectUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.conversation.usecase.ProposePriceUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.conversation.usecase.UpdateDeliveryOptionUseCase
import chat.conversation.usecase.UpdatePriceUseCase
import chat.conversations.data.ChatConversationsRepositoryImpl
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import chat.data.ChatApiClient
import chat.mapper.OfferMapper
import chat.model.ChatTarget
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType
import stub.backend.BackendServer

/** Offer actions in a conversation: the buttons the offer-actions view model offers open their steps, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferActionsInChatTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val tracker = object : ConversationTracker {
        override fun trackConversationLoaded(conversationId: String) = Unit
        override fun trackPriceSuggestionActionClick(conversationId: String) = Unit
        override fun trackPriceSuggestionSubmission(conversationId: String, subjectId: String) = Unit
        override fun trackBuyNowRequestDismiss(conversationId: String, buyingIntentId: String) = Unit
        override fun trackConversationSafetyModalOpen(conversationId: String) = Unit
        override fun trackConditionsOfDeliveryActionClick(cartId: String) = Unit
    }

    /** As the DI root builds it (DI-MAP: the offer-actions factory). */
    private fun viewModel(user: String, password: String, target: ChatTarget): Pair<ChatConversationOfferActionsViewModel, ChatConversationsRepositoryImpl> {
        val client = server.signedInClient(user, password)
        val session = object : SessionRepository {
            override fun getSessionToken() = Session(true, user)
            override fun getSessionActive(): Flow<Session> = flowOf(Session(true, user))
            override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
            override suspend fun clearSessionState() = Unit
            override suspend fun clearSession() = Unit
        }
        val conversations = ChatConversationsRepositoryImpl(
            ConversationsDataSource(client, NetworkStatusTracker(RuntimeEnvironment.getApplication()), session, SharingStarted.WhileSubscribed()),
            ApolloClientHolder(client), ConversationMapper(), ChatConversationDetailsMapper(),
        )
        val offers = ChatOfferActionsRepositoryImpl(ChatApiClient(client), OfferMapper())
        return ChatConversationOfferActionsViewModel(
            GetChatByCartUseCase(offers), GetChatBySubjectUseCase(offers), GetBuyNowRequestDataUseCase(offers),
            PriceActionUseCase(ProposePriceUseCase(offers), UpdatePriceUseCase(offers)), UpdateDeliveryOptionUseCase(offers),
            AcceptBuyNowRequestUseCase(offers), RejectBuyNowRequestUseCase(offers),
            GetChatConversationDetailsUseCase(conversations, UrlSegmentParser()), UrlSegmentParser(), ChatTrackerUseCase(tracker),
            target,
        ) to conversations
    }

    @Test
    fun theBuyersProposePriceActionOpensTheProposalAtTheOffersPrice() {
        val (buyer, _) = viewModel("marek", "marek123", ChatTarget.ById("cv1"))
        idleUntil { buyer.state.value.conversationActions != null }
        val propose = buyer.state.value.conversationActions!!.actions.map { it.conversationAction }
            .single { it.type == ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE }

        buyer.conversationActionSubmit(propose)
        idleUntil { buyer.effectsView.value.any { it is OfferEffect.ShowProposePrice } }
        assertEquals(0, BigDecimal("1450").compareTo(buyer.state.value.priceNegotiationData!!.price))
        assertTrue(OfferEffect.ShowProposePrice(buyer.state.value.priceNegotiationData!!.price) in buyer.effectsView.value)
    }

    @Test
    fun theSellersAcceptActionOpensTheBuyNowRequest() {
        val (seller, _) = viewModel("anna", "anna123", ChatTarget.ById("cv1"))
        idleUntil { seller.state.value.conversationActions != null }
        val accept = seller.state.value.conversationActions!!.actions.map { it.conversationAction }
            .single { it.type == ConversationActionType.ACCEPT_BUY_NOW_REQUEST }

        seller.conversationActionSubmit(accept)
        idleUntil { seller.effectsView.value.any { it is OfferEffect.ShowAddBuyNow } }
        val request = seller.effectsView.value.filterIsInstance<OfferEffect.ShowAddBuyNow>().single().buyNowRequest
        assertEquals("u2" to "o1", request.buyerId to request.offerId)
    }
}
