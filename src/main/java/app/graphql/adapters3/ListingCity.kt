package app.graphql.adapters3

import X3.E_2

/**
 * All four fields are required strings. Equality and hashing are the data-class defaults.
 */
data class ListingCity(
    val slug: String,
    val name: String,
    val county: String,
    val state: String,
) : E_2.a_2
