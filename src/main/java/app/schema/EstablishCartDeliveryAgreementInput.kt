/*
 * Holds cart and delivery option ids, both typed Any, plus the option's price in cents.
 */
package app.schema

data class EstablishCartDeliveryAgreementInput (
  val cartId: kotlin.Any,
  val deliveryOptionId: kotlin.Any,
  val deliveryOptionPriceCents: kotlin.Int)
