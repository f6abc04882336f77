/*
 * Turns the view state into a column of up to four blocks: the promotion list, the publication
 * package list, one row per upgrade of the selected package, and a finish-offer action. Promotions
 * and packages each appear only when their visibility flag is set. Each maps domain entries to
 * display items, converting cent prices with fromCents and marking the entry whose id matches the
 * selected id. Upgrade rows come from the selected package even when the package section is
 * hidden. Every click goes back through the SyvoZaActions callbacks.
 */
package app.promotions.ui

import advertisement.SyvoZaActions
import advertisement.SyvoZaViewState
import advertisement.AdvertisementPromotionItem
import advertisement.CartItem
import compose.theme.appSpacing
import app.descriptions.DescriptionsMetadata
import price.fromCents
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
                if (state.alreadyBoughtPromotionId == null && state.promotions.isNotEmpty()) {
                    // Skipped when promotions is empty, so there is never a lone no-promotion
                    // choice; with three promotions and nothing bought, the list holds four items.
                    add(AdvertisementPromotionItem.NoPromotionItem(state.isNoPromotionSelected))
                }
                // A promotion is marked selected when its id equals selectedPromotionId; a missing
                // price or previous price stays null instead of becoming zero.
                addAll(
                    state.promotions.map { promotion ->
                        AdvertisementPromotionItem.Promotion(
                            promotion.id,
                            promotion.title,
                            promotion.iconUrl,
                            null,
                            promotion.activeToDescription,
                            promotion.description.map { DescriptionsMetadata.from(it) },
                            promotion.priceCents?.fromCents(),
                            promotion.highlight,
                            promotion.id == state.selectedPromotionId,
                            promotion.previousPriceCents?.fromCents()
                        )
                    }
                )
            }.toList()
            // Validation errors are turned into per-section messages; the package section below
            // repeats the same mapping to get its own message.
            val sectionErrors = with(SyvoZaViewState.ValidationMetadataFactory) { state.validationErrors.fromValidationErrors() }
            showPromotionsSection(
                items,
                state.promotionsDescriptionTermsMetadata,
                sectionErrors.promotionErrorMessage,
                callbacks.onPromotionSelected,
                callbacks.onDescriptionClick
            )
        }
        val packageUpgrades = state.selectedPublicationPackageUpgrades

        val selectedPackageId = state.selectedPublicationPackageId
        val publicationPackagesData = state.publicationPackagesData
        if (publicationPackagesVisible) {
            // A null packages payload or package list gives an empty item list, and a null
            // descriptions list becomes empty, while the current price is always converted.
            val items = publicationPackagesData?.publicationPackages?.map { pk ->
                CartItem.PublicationPackage(
                    pk.id,
                    pk.title,
                    pk.iconUrl,
                    pk.disabled,
                    pk.durationDescription,
                    pk.descriptionsMetadata?.map { DescriptionsMetadata.from(it) } ?: emptyList(),
                    pk.highlight,
                    pk.priceCents.fromCents(),
                    pk.id == selectedPackageId,
                    // When editing an offer the selected package keeps the upgrades chosen in the state
                    if (isOfferEdition && pk.id == selectedPackageId) {
                        packageUpgrades
                    } else {
                        // Default upgrades as types; for example, a package with upgrade A enabled
                        // by default and B not shows [A]. Outside offer edition, even the selected
                        // package shows these defaults rather than the state's choices.
                        pk.packagesUpgrades?.filter { it.enabledByDefault }?.map { it.type } ?: emptyList()
                    },
                    pk.previousPriceCents?.fromCents()
                )
            } ?: emptyList()
            val sectionErrors = with(SyvoZaViewState.ValidationMetadataFactory) { state.validationErrors.fromValidationErrors() }
            PublicationCartItemList(
                items,
                state.publicationPackageFieldSubtitle,
                sectionErrors.publicationPackageErrorMessage,
                callbacks.onPublicationPackageSelected,
                callbacks.onDescriptionClick
            )
        }
        // Stays empty when no package matches selectedPackageId or the match has no upgrades, so
        // no upgrade rows are drawn.
        var packageItems: List<CartItem.Upgrade> = emptyList()
        val upgrades = publicationPackagesData?.publicationPackages
            ?.find { it.id == selectedPackageId }
            ?.packagesUpgrades
        if (upgrades != null) {
            // An upgrade row is checked when its type is in the state's selected upgrade list,
            // regardless of enabledByDefault.
            packageItems = upgrades.map { upgrade ->
                CartItem.Upgrade(
                    upgrade.type,
                    upgrade.title,
                    upgrade.descriptionsMetadata?.map { DescriptionsMetadata.from(it) } ?: emptyList(),
                    upgrade.editable,
                    packageUpgrades.contains(upgrade.type)
                )
            }
        }

        for (item in packageItems) {
            PublicationCartItem(
                item,
                callbacks.onPublicationPackageUpgradeSelected,
                callbacks.onDescriptionClick
            )
        }

        // The finish action appears only when editing an offer with packages visible, and it is
        // placed after the upgrade rows.
        if (isOfferEdition && publicationPackagesVisible) {
            renderFinishOffer(callbacks.onFinishOffer)
        }
    }
}
