/*
 * Holds an id and title pair as fragment data.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class ListingOfferConditions(
    val id: String,
    val title: String,
) : Fragment.Data
