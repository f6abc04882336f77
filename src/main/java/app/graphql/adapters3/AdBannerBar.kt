/*
 * Fragment data for an ad bar: a required image URL, an optional link, and an optional typed
 * background color.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class AdBannerBar(
    val imageUrl: String,
    val url: String?,
    val color: Color?
) : Fragment.Data {
    data class Color(
        val __typename: String,
        val backgroundColor: BackgroundColor
    )

    // Adapters name this model Color2.
    typealias Color2 = Color
}
