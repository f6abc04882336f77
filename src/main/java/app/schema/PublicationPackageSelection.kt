/*
 * Package chosen in OfferData; upgrades has no default and accepts explicit null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class PublicationPackageSelection(
    val id: Any,
    val upgrades: Optional<List<String>?>,
)
