package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

/**
 * The BackgroundColor fragment on Color: the three channels, each 0-255. Read by
 * BackgroundColorAdapter.
 */
data class Color(
    val r: Int,
    val g: Int,
    val b: Int
): Fragment.Data
