/*
 * Holds the data of an ad banner card fragment: title and description text, an optional button,
 * link and title icon, and three color wrappers. Each wrapper pairs __typename with a shared
 * fragment, either ActionFields or AdBannerAction.
 */
package app.graphql.adapters3

data class AdBannerCard(
    val button: Button?,
    val description: kotlin.String,
    val link: Link?,
    val title: kotlin.String,
    val titleIcon: TitleIcon?,
    val titleColor: TitleColor,
    val backgroundColor: BackgroundColor,
    val borderColor: BorderColor
) : com.apollographql.apollo3.api.Fragment.Data {
    /**
     * All three color wrappers expose their ActionFields under the name backgroundColor, including
     * BorderColor and TitleColor.
     */
    data class BackgroundColor(
        val __typename: kotlin.String,
        val backgroundColor: ActionFields
    )

    data class BorderColor(
        val __typename: kotlin.String,
        val backgroundColor: ActionFields
    )

    data class Button(
        val __typename: kotlin.String,
        val adBannerAction: AdBannerAction
    )

    data class Link(
        val __typename: kotlin.String,
        val adBannerAction: AdBannerAction
    )

    data class TitleColor(
        val __typename: kotlin.String,
        val backgroundColor: ActionFields
    )

    data class TitleIcon(
        val height: kotlin.Int,
        val width: kotlin.Int,
        val url: kotlin.String
    )

    // Adapters name this model Button2.
    typealias Button2 = Button
}
