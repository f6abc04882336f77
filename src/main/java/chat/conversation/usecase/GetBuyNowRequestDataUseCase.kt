/*
 * Loads buy-now request data for a buying intent from the remote data source and rebuilds it with
 * only the delivery options that support buy now. Sections keep their order, id and title, and a
 * section left with no such option is dropped.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.chat.model.DeliveryOptionSection
import app.chat.model.DeliveryOptions
import app.chat.model.OfferActionRequest
import app.core.flow.AbstractSerialCodec

class GetBuyNowRequestDataUseCase (
    private val chatMessagesRepository: RemoteDataSource
) : AbstractSerialCodec<GetBuyNowRequestDataUseCase.Params, OfferActionRequest>() {

    data class Params(
        val buyingIntentId: String
    )

    override suspend fun doWork(
        getBuyNowRequestDataParams: Params
    ): OfferActionRequest {
        /**
         * For example, sections [S1: A supported, B not; S2: C not] become [S1: A], and S2 is
         * dropped.
         */
        val requestData: OfferActionRequest =
            chatMessagesRepository.fetchList(getBuyNowRequestDataParams.buyingIntentId).let { buyNowRequestDataResults ->
                // Keep only sections that still have delivery options supporting buy now
                val buyNowDeliveryOptions = buyNowRequestDataResults.deliveryOptions.deliveryOptionsSections
                    .mapNotNull { section ->
                        section.deliveryOptions
                            .filter { it.isBuyNowSupported }
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                DeliveryOptionSection(
                                    section.id,
                                    section.title,
                                    it
                                )
                            }
                    }
                // Buyer, offer, disclaimer and price are copied unchanged. If no section survives,
                // the request carries an empty section list.
                OfferActionRequest(
                    buyNowRequestDataResults.buyerId,
                    buyNowRequestDataResults.offerId,
                    buyNowRequestDataResults.disclaimerText,
                    buyNowRequestDataResults.price,
                    DeliveryOptions(buyNowDeliveryOptions)
                )
            }

        return requestData
    }
}
