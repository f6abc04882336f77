/*
 * City, lat and lon are required; every other address part is Optional with no default, so callers
 * must pass each one, even as Absent.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class LocationData (
  val address: Optional<kotlin.String?>,
  val city: kotlin.String,
  val country: Optional<kotlin.String?>,
  val county: Optional<kotlin.String?>,
  val district: Optional<kotlin.String?>,
  val lat: kotlin.Double,
  val lon: kotlin.Double,
  val state: Optional<kotlin.String?>,
  val zipCode: Optional<kotlin.String?>)
