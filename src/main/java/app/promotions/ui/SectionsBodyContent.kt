package app.promotions.ui

import advertisement.SyvoZaActions
import advertisement.SyvoZaViewState
import advertisement.AdvertisementPromotionItem
import advertisement.CartItem
import compose.theme.appSpacing
import app.descriptions.DescriptionsMetadata
import price.PriceConversion
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SectionsBodyContent(
    state: SyvoZaViewState,
    callbacks: SyvoZaActions
) {
    Column(modifier = Modifier.padding(vertical = appSpacing().extraLarge)) {
        val isOfferEdition = state.isOfferEdition
        val publicationPackagesVisible = state.publicationPackagesVisible
        if (state.promotionsVisible) {
            val items = buildList<AdvertisementPromotionItem> {
                // Without an active promotion the list starts with a "no promotion" choice
                if (state.activePromotionId == null && state.promotions.isNotEmpty()) {
                    add(AdvertisementPromotionItem.NoPromotion(state.isNoPromotionSelected))
                }
                addAll(
                    state.promotions.map { promotion ->
                        AdvertisementPromotionItem.Promotion(
                            promotion.id,
                            promotion.title,
                            promotion.description,
                            null,
                            promotion.imageUrl,
                            promotion.descriptionsMetadata.map { DescriptionsMetadata.from(it) },
                            promotion.price?.let { PriceConversion.toBigDecimal(it) },
                            promotion.label,
                            promotion.id == state.selectedPromotionId,
                            promotion.basePrice?.let { PriceConversion.toBigDecimal(it) }
                        )
                    }
                )
            }.toList()
            // Section errors are derived from the full validation error list; each section picks
            // only its own entry.
            val sectionErrors = SyvoZaViewState.sectionErrors(state.validationErrors)
            showPromotionsSection(
                items,
                state.promotionsDescriptionTermsMetadata,
                sectionErrors.promotionsError,
                callbacks.onPromotionSelected,
                callbacks.onDescriptionClick
            )
        }
        val packageUpgrades = state.selectedPublicationPackageUpgrades

        val selectedPackageId = state.selectedPublicationPackageId
        val publicationPackagesData = state.publicationPackagesData
        if (publicationPackagesVisible) {
            // Missing package data yields an empty list, so the section is still shown, just
            // without entries.
            val items = publicationPackagesData?.publicationPackages?.map { pk ->
                CartItem.PublicationPackage(
                    pk.id,
                    pk.name,
                    pk.description,
                    pk.isRecommended,
                    pk.label,
                    pk.descriptionsMetadata?.map { DescriptionsMetadata.from(it) } ?: emptyList(),
                    pk.tag,
                    PriceConversion.toBigDecimal(pk.price),
                    pk.id == selectedPackageId,
                    // When editing an offer the selected package keeps the upgrades chosen in the state
                    if (isOfferEdition && pk.id == selectedPackageId) {
                        packageUpgrades
                    } else {
                        // Otherwise the package starts with the upgrades flagged as selected by
                        // default, or none when it has no upgrades.
                        pk.upgrades?.filter { it.isSelectedByDefault }?.map { it.id } ?: emptyList()
                    },
                    pk.basePrice?.let { PriceConversion.toBigDecimal(it) }
                )
            } ?: emptyList()
            val sectionErrors = SyvoZaViewState.sectionErrors(state.validationErrors)
            showPublicationPackagesSection(
                items,
                state.packagesDescriptionTermsMetadata,
                sectionErrors.publicationPackagesError,
                callbacks.onPublicationPackageSelected,
                callbacks.onDescriptionClick
            )
        }
        var packageItems: List<CartItem.Upgrade> = emptyList()
        // Upgrades are built outside the visibility check, so the selected package's upgrades
        // render even when the package section is hidden. There are none when nothing is selected
        // or the id matches no package.
        val upgrades = publicationPackagesData?.publicationPackages
            ?.find { it.id == selectedPackageId }
            ?.upgrades
        if (upgrades != null) {
            packageItems = upgrades.map { upgrade ->
                CartItem.Upgrade(
                    upgrade.id,
                    upgrade.name,
                    upgrade.descriptionsMetadata?.map { DescriptionsMetadata.from(it) } ?: emptyList(),
                    upgrade.isAvailable,
                    packageUpgrades.contains(upgrade.id)
                )
            }
        }

        for (item in packageItems) {
            showItem(
                item,
                callbacks.onPublicationPackageUpgradeSelected,
                callbacks.onDescriptionClick
            )
        }

        // The finish action appears only when editing an existing offer and the package section is
        // visible.
        if (isOfferEdition && publicationPackagesVisible) {
            renderFinishOffer(callbacks.onFinishOffer)
        }
    }
}
