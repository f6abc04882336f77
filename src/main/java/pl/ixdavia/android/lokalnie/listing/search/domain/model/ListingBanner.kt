/*
 * Describes one listing banner: its title, styled description runs, optional icon and link,
 * colours, and limits on dismissal and on how often it is shown again.
 */
package pl.ixdavia.android.lokalnie.listing.search.domain.model

data class ListingBanner(
    val id: String,
    val title: String,
    val description: List<Text>,
    val iconUrl: String?,
    val iconShape: IconShape?,
    val url: String?,
    val dismissable: Boolean,
    val showTimesLimit: Int,
    val minimumTimeToShowAgainInMillis: Long,
    val titleColor: Int,
    val backgroundColor: Int,
    val borderColor: Int,
) {
    /**
     * One styled run of the banner description, marked bold and/or as a hyperlink, with an
     * optional colour of its own.
     */
    data class Text(
        val isBold: Boolean,
        val isHyperlink: Boolean,
        val text: String,
        val textColor: Int?,
    )

    enum class IconShape {
        SQUARE,
        RECTANGLE,
        ;

        companion object
    }
}
