/*
 * Holds a delivery option id and its price in cents; parcelSize defaults to Absent.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class DeliveryOptionSelection (
  val id: kotlin.String,
  val parcelSize: Optional<kotlin.String?> = Optional.Absent,
  val priceCents: kotlin.Int)
