package chat.conversation.usecase

import app.api.RemoteDataSource
import app.api.RemoteSource
import app.chat.model.BuyNowPrices
import app.chat.model.BuyingIntentPrice
import app.chat.model.ChatConversationState
import app.chat.model.ChatMessage
import app.chat.model.ConditionsOfDelivery
import app.chat.model.CreateMessageResult
import app.chat.model.DeliveryOption
import app.chat.model.DeliveryOptionSection
import app.chat.model.DeliveryOptions
import app.chat.model.MessageDraft
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.model.OfferPriceResult
import app.chat.model.PageInfo
import app.core.error.AppError
import app.core.result.Result
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat use cases' own rules, over stand-in repositories. */
class ChatUseCasesTest {

    /**
     * Records text sends (requestRecord) and photo sends (requestSession) as strings in call
     * order; both succeed and echo the given message id.
     */
    private class Messages : RemoteSource {
        val sent = mutableListOf<String>()
        /**
         * No incoming messages, so only the use case's own emissions are collected.
         */
        override fun getSession(conversationId: String): Flow<Result<AppError, ChatMessage>> = emptyFlow()
        override suspend fun requestSession(conversationId: String, messageId: String, attachmentId: String): CreateMessageResult {
            sent += "photo $conversationId $messageId $attachmentId"
            return CreateMessageResult.CreateMessageSuccess(messageId)
        }
        override suspend fun saveRecord(messageReadReceiptId: String) = Unit
        override suspend fun findRecord(conversationId: String, contacts: PageInfo?): ChatConversationState = error("unused")
        override suspend fun requestRecord(conversationId: String, messageId: String, text: String): CreateMessageResult {
            sent += "text $conversationId $text"
            return CreateMessageResult.CreateMessageSuccess(messageId)
        }
    }

    @Test
    fun draftsShowAsLocalMessagesFirstThenEachIsSentByItsKind() = runBlocking {
        val messages = Messages()
        val useCase = CreateAndSendChatMessagesUseCase(messages, ChatMessageDraftUseCase(), SendChatMessageUseCase())
        val emissions = useCase.execute(
            CreateAndSendChatMessagesUseCase.Params("cv1", listOf(MessageDraft.Text(null, "Dzień dobry"), MessageDraft.Photo("m9", "p1", "https://img/p1"))),
        ).toList()

        // Two emissions are expected: first the local copies of both drafts, then the send
        // results.
        assertEquals(2, emissions.size)
        // Nothing is sent before the local copies are shown; a text draft without an id gets one.
        assertEquals(2, (emissions[0] as List<*>).size)
        // Sends follow draft order: the text first, then the photo with conversation id, message
        // id m9 and attachment id p1.
        assertEquals(listOf("text cv1 Dzień dobry", "photo cv1 m9 p1"), messages.sent)
        // The second result belongs to the photo draft and echoes its message id, m9.
        assertEquals(CreateMessageResult.CreateMessageSuccess("m9"), (emissions[1] as List<*>)[1])
    }

    /**
     * Builds an option whose id is passed twice and whose only varying field is the buy-now flag;
     * all other fields are fixed.
     */
    private fun option(id: String, buyNow: Boolean) = DeliveryOption(
        id, id, buyNow, true, BigDecimal.TEN, BigDecimal.ONE, "", "", "", null, false, false, false,
    )

    @Test
    fun aBuyNowAnswerOffersOnlyDeliveryOptionsThatSupportBuyNow() = runBlocking {
        // Three options in two sections; only d1 supports buy-now. Traced: s1 keeps d1 and loses
        // d2, while s2 loses d3 and is left empty.
        val request = OfferActionRequest(
            "u2", "o1", null, BuyNowPrices(BigDecimal.TEN, BigDecimal.ONE, BigDecimal("5.00"), "", "", ""),
            DeliveryOptions(
                listOf(
                    DeliveryOptionSection("s1", "Kurier", listOf(option("d1", true), option("d2", false))),
                    DeliveryOptionSection("s2", "Odbiór", listOf(option("d3", false))),
                ),
            ),
        )
        val offers = object : RemoteDataSource {
            override suspend fun fetchItem(itemId: String): BuyingIntentPrice = error("unused")
            override suspend fun fetchItems(itemId: String): ConditionsOfDelivery = error("unused")
            override suspend fun storeEntry(item: OfferActionsData) = Unit
            override suspend fun updateAmount(offerId: String, price: BigDecimal) = OfferPriceResult.Success
            override suspend fun sendPayment(cartId: String, deliveryOptionId: String, price: BigDecimal) = Unit
            override suspend fun saveEntry(item: OfferActionRequest) = Unit
            override suspend fun refundAmount(offerId: String, price: BigDecimal) = OfferPriceResult.Success
            // Returns the same request whatever chat id is asked for, including "bi1".
            override suspend fun fetchList(chatId: String) = request
        }

        val answer = GetBuyNowRequestDataUseCase(offers).execute(GetBuyNowRequestDataUseCase.Params("bi1"))

        // A section left without buy-now options is dropped; the rest of the request is kept.
        assertEquals(listOf("s1"), answer.deliveryOptions.deliveryOptionsSections.map { it.id })
        assertEquals(listOf("d1"), answer.deliveryOptions.deliveryOptionsSections.single().deliveryOptions.map { it.id })
        // The price is expected to pass through the filter unchanged.
        assertEquals(request.price, answer.price)
    }
}
