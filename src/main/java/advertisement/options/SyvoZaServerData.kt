/*
 * Holds the offer options sent by the server: promotion lists grouped by offer type, each with
 * optional terms, and an optional block of publication packages that can carry upgrades. Every
 * constructor argument has a default, so an instance can be built with no data: no promotions, no
 * package block and no category.
 */
package advertisement.options

import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData

class SyvoZaServerData(
    val offerTypePromotions: List<OfferTypePromotions> = emptyList(),
    val publicationPackagesData: PublicationPackagesData? = null,
    val categoryId: String? = null
) {

    /**
     * Groups the promotions listed under one offer type id; the terms metadata may be null, and
     * its terms list may itself be null.
     */
    data class OfferTypePromotions(
        val id: String,
        val hidden: Boolean,
        val promotions: List<Promotion>,
        val promotionsDescriptionsTermsMetadata: PromotionsDescriptionTermsMetadata?
    )

    data class Promotion(
        val id: String,
        val title: String,
        val iconUrl: String?,
        val summaryTitle: String,
        val activeToDescription: String?,
        val description: List<DescriptionsMetadataData>,
        val highlight: String?,
        val priceCents: Int?,
        val previousPriceCents: Int?
    )

    data class PromotionsDescriptionTermsMetadata(
        val terms: List<DescriptionsMetadataData>?
    )

    data class PublicationPackagesData(
        val publicationPackagesVisible: Boolean,
        val defaultPublicationPackageId: String?,
        val publicationPackages: List<PublicationPackage>
    )

    /**
     * The price is required here, unlike in Promotion where priceCents may be null; the
     * description and upgrade lists may be null rather than empty.
     */
    data class PublicationPackage(
        val id: String,
        val title: String,
        val iconUrl: String?,
        val highlight: String?,
        val disabled: Boolean,
        val descriptionsMetadata: List<DescriptionsMetadataData>?,
        val durationDescription: String,
        val priceCents: Int,
        val previousPriceCents: Int?,
        val packagesUpgrades: List<PackageUpgrade>?
    ) {

        data class PackageUpgrade(
            val type: String,
            val title: String,
            val upgradePriceCents: Int?,
            val descriptionsMetadata: List<DescriptionsMetadataData>?,
            val editable: Boolean,
            val enabledByDefault: Boolean
        )
    }
}
