/*
 * Holds a parameter id with an optional numeric range and a value list; fields left unset stay
 * Absent, which is distinct from an explicit null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class ListingParameterSelection (
  val from: Optional<kotlin.Double?> = Optional.Absent,
  val id: kotlin.String,
  val to: Optional<kotlin.Double?> = Optional.Absent,
  val values: Optional<kotlin.collections.List<kotlin.String>?> = Optional.Absent)
