/*
 * Models the banner-stepper fragment response; images, subtitle and title are required, and the
 * other fields may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class AdBannerStepper(
    val button: Button?,
    val iconUrl: String?,
    val images: List<Image>,
    val link: Link?,
    val subtitle: String,
    val title: String
) : Fragment.Data {
    /**
     * Button and Link share one shape: the type name plus an AdBannerAction.
     */
    data class Button(
        val __typename: String,
        val adBannerAction: AdBannerAction
    )

    data class Image(
        val imageUrl: String,
        val title: String?
    )

    data class Link(
        val __typename: String,
        val adBannerAction: AdBannerAction
    )
}
