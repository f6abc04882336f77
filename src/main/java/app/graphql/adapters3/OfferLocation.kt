package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

/**
 * lat and lon are non-null Doubles, so a missing coordinate cannot be represented.
 */
data class OfferLocation(
    val city: String,
    val lat: Double,
    val lon: Double
): Fragment.Data
