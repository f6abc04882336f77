/*
 * Holds a hero banner's required image URL and optional link URL.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class AdBannerHero(
    val imageUrl: String,
    val url: String?
): Fragment.Data
