/*
 * Fragment data for an ad banner action: a required title and url, plus an optional icon URL.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class AdBannerAction(
    val title: String,
    val iconUrl: String?,
    val url: String
) : Fragment.Data
