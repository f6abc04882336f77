/*
 * Holds a city's slug, name, county and state as fragment data.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment


data class ListingCity(
    val slug: String,
    val name: String,
    val county: String,
    val state: String,
) : Fragment.Data
