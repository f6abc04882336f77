/*
 * One-off events the offer actions view model sends through setEffect, each carrying the data its
 * handler needs, all marked as AccountChooserMarker via the sealed base.
 */
package app.chat.offeractions

import app.chat.model.ConditionsOfDelivery
import app.chat.model.OfferActionRequest
import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import java.math.BigDecimal

sealed class OfferEffect : AccountChooserMarker {

    data class ShowUpdatePrice(val currentPrice: BigDecimal) : OfferEffect()
    data class ShowProposePrice(val currentPrice: BigDecimal) : OfferEffect()
    data class ShowSnackbarError(val basicError: AppError) : OfferEffect()
    /**
     * Sent after a successful price action once the details reload has finished.
     */
    object EmptyEffect : OfferEffect()
    data class ShowConditionsOfDelivery(val conditionsOfDelivery: ConditionsOfDelivery) : OfferEffect()
    data class ShowAddBuyNow(val buyNowRequest: OfferActionRequest): OfferEffect()
    data class NavigateByUrl(val url: String): OfferEffect()
    /**
     * Sent for an Unknown price result and after a buy-now request is accepted.
     */
    object IdleEffect: OfferEffect()
    /** Sent after the delivery agreement of a cart is established. */
    object SubmitConditionsOfDeliveryDoneEffect : OfferEffect()
}
