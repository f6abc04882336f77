package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

/**
 * The Coordinates fragment: latitude and longitude, both required.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Fragment.Data
