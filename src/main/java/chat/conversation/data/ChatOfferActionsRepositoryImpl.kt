/*
 * Runs the GraphQL queries and mutations behind a chat's offer actions through the Apollo client
 * held by the chat API client. It reads the negotiated price, the cart delivery agreement and a
 * buy-now request. It also accepts or rejects buy-now requests, sets or proposes a price, and
 * establishes a delivery agreement. Each method builds one operation (fetchList builds two, in
 * sequence), executes it and maps the response into app model types, converting amounts with
 * fromCents and toCents. Required fields that come back null end in exceptions from !! or
 * requireNotNull, while optional ones such as the preferred delivery option stay null.
 */
package chat.conversation.data

import app.api.RemoteDataSource
import app.chat.model.BuyingIntentPrice
import app.chat.model.BuyNowPrices
import app.chat.model.ChatOffer
import app.chat.model.ConditionsOfDelivery
import app.chat.model.NegotiationHistory
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.model.OfferPriceResult
import app.graphql2.AcceptBuyNowRequestMutation
import app.graphql2.BuyingIntentBuyNowRequestQuery
import app.graphql2.BuyingIntentPriceNegotiationQuery
import app.graphql2.CartDeliveryAgreementQuery
import app.graphql2.EstablishCartDeliveryAgreementMutation
import app.graphql2.OfferPriceMetadataQuery
import app.graphql2.ProposeOfferPriceMutation
import app.graphql2.RejectBuyNowRequestMutation
import app.graphql2.UpdateOfferPriceMutation
import app.schema.AcceptBuyNowRequestInput
import app.schema.DeliveryOptionSelection
import app.schema.EstablishCartDeliveryAgreementInput
import app.schema.RejectBuyNowRequestInput
import com.apollographql.apollo3.api.Optional
import chat.data.ChatApiClient
import chat.mapper.OfferMapper
import apollo3.unwrap as requireData
import price.fromCents
import price.toCents
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ProposeOfferPriceResult
import pl.ixdavia.android.lokalnie.data.networking.model.type.UpdateOfferPriceResult
import java.math.BigDecimal

/**
 * Holds no state between calls besides its two dependencies; the mapper is used only by fetchItems
 * and fetchList, to map delivery options.
 */
class ChatOfferActionsRepositoryImpl(
    private val chatOfferActionsDao: ChatApiClient,
    private val mapper: OfferMapper
) : RemoteDataSource {

    /**
     * Reads the current negotiated price for a chat and converts it from cents. A null
     * buyingIntentPriceNegotiation throws at the !! below.
     */
    override suspend fun fetchItem(chatId: String): BuyingIntentPrice {
        val result = chatOfferActionsDao.apolloClient
            .query(BuyingIntentPriceNegotiationQuery(chatId))
            .execute()
            .requireData()
            .buyingIntentPriceNegotiation
        return BuyingIntentPrice(
            offerId = result?.offerId.toString(),
            price = result!!.currentPriceCents.fromCents()
        )
    }

    /**
     * Takes the agreement and the delivery options from one query response.
     */
    override suspend fun fetchItems(offerId: String): ConditionsOfDelivery {
        val result = chatOfferActionsDao.apolloClient
            .query(CartDeliveryAgreementQuery(offerId))
            .execute()
            .requireData()
        // A null cartDeliveryAgreement throws here, before any item is mapped.
        val agreement = result.cartDeliveryAgreement!!
        return ConditionsOfDelivery(
            cart = NegotiationHistory(
                offerId = agreement.cart.id.toString(),
                offers = agreement.cart.items.map {
                    // Each cart item becomes one ChatOffer, in the same order. initialPriceCents
                    // may be absent, so the initial price can stay null, while the current price
                    // is always converted.
                    ChatOffer(
                        title = it.title,
                        mainPhotoUrl = it.mainPhotoUrl,
                        smart = it.smart,
                        quantity = it.quantity,
                        pageUrl = it.pageUrl,
                        prices = ChatOffer.Prices(
                            initialPriceCents = it.prices.initialPriceCents?.fromCents(),
                            priceCents = it.prices.priceCents.fromCents(),
                            priceReductionPercentage = it.prices.priceReductionPercentage,
                        )
                    )
                }
            ),
            deliveryOptions = mapper.toOfferGroups(result.deliveryOptionsData.deliveryOptionData),
            title = agreement.title,
            nonSmartDeliveryOptionText = agreement.nonSmartDeliveryOptionText,
            preferredDeliveryOption = agreement.preferredDeliveryOption?.deliveryOption?.let {
                // The mapper runs only when both the preferred option and its deliveryOption are
                // non-null; otherwise preferredDeliveryOption is null.
                mapper.toOffer(it)
            },
            smartDeliveryOptionText = agreement.smartDeliveryOptionText,
        )
    }

    /**
     * Accepts a buy-now request for the given buyer and offer, sending every selected delivery
     * option with its price in cents. If toCents yields null for any price, it throws before the
     * mutation is sent, and the response is never read.
     */
    override suspend fun storeEntry(item: OfferActionsData) {
        chatOfferActionsDao.apolloClient
            .mutate(
                AcceptBuyNowRequestMutation(
                    input = AcceptBuyNowRequestInput(
                        buyerId = item.request.buyerId,
                        deliveryOptions = Optional.Present(
                            item.deliveryOptions.map {
                                DeliveryOptionSelection(
                                    id = it.deliveryOptionId,
                                    priceCents = it.price.toCents()!!
                                )
                            }
                        ),
                        offerId = item.request.offerId,
                        priceCents = item.price.toCents()!!
                    )
                )
            )
            .execute()
    }

    /**
     * Sets the offer price. The when covers every enum value, and UNKNOWN__ throws
     * IllegalStateException carrying the raw value returned by the server.
     */
    override suspend fun updateAmount(offerId: String, price: BigDecimal): OfferPriceResult {
        val result = chatOfferActionsDao.apolloClient
            .mutate(UpdateOfferPriceMutation(offerId, requireNotNull(price.toCents())))
            .execute()
            .requireData()
            .updateOfferPrice
        return when (result) {
            UpdateOfferPriceResult.SUCCESS -> OfferPriceResult.Success
            UpdateOfferPriceResult.UNKNOWN__ -> error("Unknown update offer price mutation result type ${result.rawValue}")
        }
    }

    /**
     * Establishes the delivery agreement for a cart with the chosen delivery option and its price
     * in cents. A price that toCents cannot convert throws IllegalArgumentException before the
     * request, and the response is not inspected.
     */
    override suspend fun sendPayment(cartId: String, deliveryOptionId: String, price: BigDecimal) {
        chatOfferActionsDao.apolloClient
            .mutate(
                EstablishCartDeliveryAgreementMutation(
                    EstablishCartDeliveryAgreementInput(
                        cartId = cartId,
                        deliveryOptionId = deliveryOptionId,
                        deliveryOptionPriceCents = requireNotNull(price.toCents())
                    )
                )
            )
            .execute()
    }

    /**
     * Rejects the buy-now request identified by buyer and offer. Only those two ids are sent, and
     * the response is not read.
     */
    override suspend fun saveEntry(item: OfferActionRequest) {
        chatOfferActionsDao.apolloClient
            .mutate(
                RejectBuyNowRequestMutation(
                    RejectBuyNowRequestInput(
                        buyerId = item.buyerId,
                        offerId = item.offerId,
                    )
                )
            )
            .execute()
    }

    /**
     * Proposes a new offer price. Unlike updateAmount, an offer that is no longer available is an
     * ordinary result: OFFER_NO_LONGER_AVAILABLE_ERROR returns OfferPriceResult.Failure instead of
     * throwing.
     */
    override suspend fun refundAmount(offerId: String, price: BigDecimal): OfferPriceResult {
        val result = chatOfferActionsDao.apolloClient
            .mutate(ProposeOfferPriceMutation(offerId, requireNotNull(price.toCents())))
            .execute()
            .requireData()
            .proposeOfferPrice
        return when (result) {
            ProposeOfferPriceResult.SUCCESS -> OfferPriceResult.Success
            ProposeOfferPriceResult.OFFER_NO_LONGER_AVAILABLE_ERROR -> OfferPriceResult.Failure
            ProposeOfferPriceResult.UNKNOWN__ -> error("Unknown propose offer price mutation result type ${result.rawValue}")
        }
    }

    /**
     * Builds the buy-now request shown in a chat from two queries that must run in this order,
     * since the second needs the category id and slug of the offer returned by the first.
     */
    override suspend fun fetchList(chatId: String): OfferActionRequest {
        val buyNowRequestData = chatOfferActionsDao.apolloClient.query(
            BuyingIntentBuyNowRequestQuery(chatId),
        )
            .execute()
            .requireData()

        // Throws IllegalArgumentException when the chat has no buy-now request or no offer, so the
        // metadata query is never sent.
        val offer = requireNotNull(buyNowRequestData.buyingIntentBuyNowRequest?.offer)
        val offerPriceMetadata = chatOfferActionsDao.apolloClient.query(
            OfferPriceMetadataQuery(
                categoryId = Optional.Present(offer.categoryId.toString()),
                sourceId = Optional.Present(offer.slug)
            )
        )
            .execute()
            .requireData()
            .formsOfSaleData

        // The requireNotNull above already proved this value non-null, so this !! does not throw.
        val buyNowRequest = buyNowRequestData.buyingIntentBuyNowRequest!!
        // first throws NoSuchElementException if no form of sale has type BUY_NOW. The list
        // elements are nullable, hence the safe call, but a matching element is never null.
        val priceMetadata = offerPriceMetadata.formsOfSale
            .first { it?.type == OfferType.BUY_NOW }!!

        // Price limits and field error texts come from the BUY_NOW metadata, while infoText
        // carries the offer's own current price. Delivery options and the disclaimer come from the
        // first query's response.
        return OfferActionRequest(
            buyerId = buyNowRequest.buyerId.toString(),
            price = BuyNowPrices(
                maxPrice = priceMetadata.priceMetadata.maxPriceCents.fromCents(),
                minPrice = priceMetadata.priceMetadata.minPriceCents.fromCents(),
                infoText = offer.prices.priceCents.fromCents(),
                fieldMaxErrorText = priceMetadata.priceMetadata.maxPriceExceededErrorMessage,
                fieldMinErrorText = priceMetadata.priceMetadata.minPriceInsufficientErrorMessage,
                fieldErrorText = priceMetadata.priceMetadata.priceInvalidFormatErrorMessage,
            ),
            offerId = offer.offerId.toString(),
            deliveryOptions = mapper.toOfferGroups(buyNowRequestData.deliveryOptionsData.deliveryOptionData),
            disclaimerText = buyNowRequest.markdownDisclaimer
        )
    }
}
