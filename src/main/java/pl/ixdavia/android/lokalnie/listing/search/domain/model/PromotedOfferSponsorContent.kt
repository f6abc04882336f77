/*
 * Models sponsor content for a promoted offer: an optional title, styled description runs, and a
 * body of text or list blocks built from those same runs.
 */
package pl.ixdavia.android.lokalnie.listing.search.domain.model

data class PromotedOfferSponsorContent(
    val title: String?,
    val description: List<DescriptionsMetadataData>,
    val body: List<ContentBlock>
) {
    data class DescriptionsMetadataData(
        val isBold: Boolean,
        val text: String,
        val size: Size,
        val color: Color
    ) {
        enum class Size {
            SMALL,
            MEDIUM,
            BIG,
        }

        enum class Color {
            BLACK,
            GREY,
        }
    }

    sealed class ContentBlock {
        data class AsText(
            val elements: List<DescriptionsMetadataData>,
        ) : ContentBlock()

        data class AsList(
            val listElements: List<List<DescriptionsMetadataData>>,
        ) : ContentBlock() {
            /**
             * Both properties are computed once at construction; first() throws
             * NoSuchElementException when listElements is empty, so each AsList needs at least one
             * item.
             */
            val firstElement: List<DescriptionsMetadataData> = listElements.first()
            val rest: List<List<DescriptionsMetadataData>> = listElements.drop(1)
        }
    }
}
