package chat

import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.OfferEffect
import app.chat.offeractions.conversationActionSubmit
import chat.model.ChatTarget
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType
import pl.ixdavia.android.lokalnie.main.JobSteps

/** Offer actions in a conversation: the buttons the offer-actions view model offers open their steps, and refused answers show their error, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferActionsInChatTest : BackendServerTest() {
    /** Waits for the conversation's actions and taps the one of [type], as the screen's action button does. */
    private fun ChatConversationOfferActionsViewModel.submit(type: ConversationActionType) {
        idleUntil { state.value.conversationActions != null && state.value.subjectId != null }
        conversationActionSubmit(state.value.conversationActions!!.actions.map { it.conversationAction }.single { it.type == type })
    }

    /** The seller's accept action of Marek's buy-now request in cv1: it opens the request. */
    private fun ChatConversationOfferActionsViewModel.openBuyNowRequest(): OfferActionRequest {
        submit(ConversationActionType.ACCEPT_BUY_NOW_REQUEST)
        idleUntil { effectsView.value.any { it is OfferEffect.ShowAddBuyNow } }
        return effectsView.value.filterIsInstance<OfferEffect.ShowAddBuyNow>().single().buyNowRequest
    }

    @Test
    fun theBuyersProposePriceActionOpensTheProposalAtTheOffersPrice() {
        val (buyer, _) = server.offerActionsViewModel("marek", "marek123", ChatTarget.ById("cv1"))
        buyer.submit(ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE)
        idleUntil { buyer.effectsView.value.any { it is OfferEffect.ShowProposePrice } }
        assertEquals(0, BigDecimal("1450").compareTo(buyer.state.value.priceNegotiationData!!.price))
        assertTrue(OfferEffect.ShowProposePrice(buyer.state.value.priceNegotiationData!!.price) in buyer.effectsView.value)
    }

    @Test
    fun theSellersAcceptActionOpensTheBuyNowRequest() {
        val (seller, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById("cv1"))
        val request = seller.openBuyNowRequest()
        assertEquals("u2" to "o1", request.buyerId to request.offerId)
    }

    /** An answered request can't be answered again: the backend refuses the second rejection and the acceptance, and each shows the error. */
    @Test
    fun anAnsweredBuyNowRequestIsNotAnsweredAgain() {
        val (seller, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById("cv1"))
        val request = seller.openBuyNowRequest()
        seller.rejectBuyNowRequest(request)
        idleUntil { OfferEffect.IdleEffect in seller.effectsView.value }

        seller.rejectBuyNowRequest(request)
        idleUntil { seller.effectsView.value.last() is OfferEffect.ShowSnackbarError }
        seller.acceptBuyNowRequest(OfferActionsData(request, BigDecimal("1450"), emptyList()))
        idleUntil { seller.effectsView.value.count { it is OfferEffect.ShowSnackbarError } == 2 }
        idleUntil { seller.state.value.conversationActions!!.actions.none { it.progress } }
    }

    /** Actions shown before the backend changed: a request answered from her other device, a cart its buyer gave up, no longer open. */
    @Test
    fun anActionWhoseSubjectIsGoneShowsTheErrorInsteadOfItsSheet() {
        val (request, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById("cv1"))
        val (delivery, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById("cv3"))
        idleUntil { listOf(request, delivery).all { it.state.value.conversationActions != null && it.state.value.subjectId != null } }
        JobSteps.post(server.graphqlUrl(), """{"query":"mutation { rejectBuyNowRequest(input: {buyerId: \"u2\", offerId: \"o1\"}) }"}""", server.token("anna", "anna123"))
        JobSteps.post(server.graphqlUrl(), """{"query":"mutation { hideIncompleteCart(id: \"cart2\") { id } }"}""")

        request.submit(ConversationActionType.ACCEPT_BUY_NOW_REQUEST)
        delivery.submit(ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT)
        idleUntil { listOf(request, delivery).all { vm -> vm.effectsView.value.any { it is OfferEffect.ShowSnackbarError } } }
        assertTrue(request.effectsView.value.none { it is OfferEffect.ShowAddBuyNow })
        assertTrue(delivery.effectsView.value.none { it is OfferEffect.ShowConditionsOfDelivery })
        idleUntil { listOf(request, delivery).all { vm -> vm.state.value.conversationActions!!.actions.none { it.progress } } }
    }

    /** A delivery option the backend no longer has is refused: the error shows and the agreement is still offered, not busy. */
    @Test
    fun aRefusedDeliveryAgreementStaysOffered() {
        val (seller, _) = server.offerActionsViewModel("anna", "anna123", ChatTarget.ById("cv3"))
        seller.submit(ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT)
        idleUntil { seller.effectsView.value.any { it is OfferEffect.ShowConditionsOfDelivery } }
        val option = seller.effectsView.value.filterIsInstance<OfferEffect.ShowConditionsOfDelivery>().single()
            .conditionsOfDelivery.preferredDeliveryOption!!.copy(id = "d-withdrawn")

        seller.submitConditionsOfDelivery(option, option.suggestedPriceCents)
        idleUntil { seller.effectsView.value.last() is OfferEffect.ShowSnackbarError }
        idleUntil {
            seller.state.value.conversationActions!!.actions
                .single { it.conversationAction.type == ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT }.progress.not()
        }
    }
}
