package app.stats

import billing.EuRestriction
import billing.PageInfo

/** A page of the seller's active or finished offers; restriction is the EU tax-residency notice, if any. */
data class ActiveOffersResult(
    val restriction: EuRestriction?,
    val offers: List<Offer>,
    val pageInfo: PageInfo,
)

/** What ending an offer gave: Success with the server's message, or an Error (Failure) with its reason. */
sealed class EndOfferResult {
    abstract val message: String

    data class Success(override val message: String) : EndOfferResult()

    sealed class Error : EndOfferResult()

    data class Failure(override val message: String) : Error()
}

/** Which page of offers to load: the cursor after which it starts (null = the first page). */
data class OffersRequest(val cursorId: String?)

data class OfferDetailsRequest(val offerId: String)

data class DeleteParams(val offerId: String)
