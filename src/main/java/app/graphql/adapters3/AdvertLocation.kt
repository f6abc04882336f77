/*
 * Fragment data with a required city and optional latitude and longitude.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class AdvertLocation(val city: String, val lat: Double?, val lon: Double?) : Fragment.Data
