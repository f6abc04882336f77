package app.price

import app.graphql.adapters3.SponsorModalTextElement
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextColor
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextSize
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent.DescriptionsMetadataData

/**
 * Maps one text element of the promoted-offer sponsor modal. A size or colour the app does not
 * know (UNKNOWN__) shows as medium black text.
 */
class PromotedOfferMapper {
    fun mapTextElement(element: SponsorModalTextElement) = DescriptionsMetadataData(
        isBold = element.isBold,
        text = element.text,
        size = when (element.size) {
            SponsorModalTextSize.SMALL -> DescriptionsMetadataData.Size.SMALL
            SponsorModalTextSize.BIG -> DescriptionsMetadataData.Size.BIG
            else -> DescriptionsMetadataData.Size.MEDIUM
        },
        color = when (element.color) {
            SponsorModalTextColor.GREY -> DescriptionsMetadataData.Color.GREY
            else -> DescriptionsMetadataData.Color.BLACK
        },
    )
}
