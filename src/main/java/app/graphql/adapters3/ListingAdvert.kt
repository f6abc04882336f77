package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

/**
 * Every field is non-null; the adapter throws when any is absent.
 */
data class ListingAdvert(
    val allegroId: String,
    val allegroUrl: String,
    val photoUrl: String,
    val priceCents: Int,
    val title: String,
) : Fragment.Data
