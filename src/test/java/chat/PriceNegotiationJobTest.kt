package chat

import app.chat.offeractions.OfferEffect
import app.url.UrlSegmentParser
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.model.ChatTarget
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType

/** Price negotiation in a conversation: the buyer proposes a price through the offer-actions view model; the seller is then offered a price change. */
@RunWith(RobolectricTestRunner::class)
class PriceNegotiationJobTest : BackendServerTest() {
    @Test
    fun theBuyerProposesAPriceAndTheSellerChangesIt() {
        // The buyer opens the chat about offer o3 by its url and proposes a lower price.
        val (buyer, buyerConversations) = server.offerActionsViewModel("marek", "marek123", ChatTarget.ByUrl("${server.baseUrl()}/wiadomosci/o3"))
        idleUntil { buyer.state.value.subjectId != null }
        assertEquals("o3", buyer.state.value.subjectId)
        runBlocking { buyer.handleAction(PriceActionUseCase.PriceAction.ProposePrice("o3", BigDecimal("2500.00"))) }
        assertTrue(OfferEffect.EmptyEffect in buyer.effectsView.value)
        // Only the seller changes the price: the buyer's change is refused and shows the error.
        runBlocking { buyer.handleAction(PriceActionUseCase.PriceAction.UpdatePrice("o3", BigDecimal("1.00"))) }
        assertTrue(buyer.effectsView.value.last() is OfferEffect.ShowSnackbarError)

        // The seller's conversation now offers the price change; changing it answers the proposal.
        val conversationId = runBlocking {
            GetChatConversationDetailsUseCase(buyerConversations, UrlSegmentParser())
                .execute(GetChatConversationDetailsUseCase.ConversationLocator.Id("o3")).conversationId
        }
        val (seller, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById(conversationId))
        idleUntil { seller.state.value.conversationActions != null }
        val actions = seller.state.value.conversationActions!!.actions.map { it.conversationAction.type }
        assertEquals(listOf(ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE), actions)

        runBlocking { seller.handleAction(PriceActionUseCase.PriceAction.UpdatePrice("o3", BigDecimal("2500.00"))) }
        assertTrue(OfferEffect.EmptyEffect in seller.effectsView.value)
        assertEquals(null, seller.state.value.conversationActions)
    }
}
