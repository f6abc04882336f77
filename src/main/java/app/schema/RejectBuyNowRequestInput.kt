/*
 * Carries the buyer and offer identifiers needed to reject a buy-now request.
 */
package app.schema

data class RejectBuyNowRequestInput(val buyerId: String, val offerId: String)
