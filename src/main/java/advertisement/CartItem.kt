/*
 * Models the entries a cart can hold as a sealed type, so a `when` over CartItem is exhaustive
 * with exactly two cases: packages and upgrades.
 */
package advertisement

import app.descriptions.DescriptionsMetadata
import java.math.BigDecimal

sealed class CartItem {

    /**
     * highlight, iconUrl and previousPrice may be null, while price is always present as a
     * BigDecimal.
     */
    data class PublicationPackage(
        val id: String,
        val title: String,
        val iconUrl: String?,
        val disabled: Boolean,
        val description: String,
        val promoDescription: List<DescriptionsMetadata>,
        val highlight: String?,
        val price: BigDecimal,
        val selected: Boolean,
        val selectedUpgrades: List<String>,
        val previousPrice: BigDecimal?,
    ) : CartItem()

    data class Upgrade(
        val id: String,
        val title: String,
        val description: List<DescriptionsMetadata>,
        val editable: Boolean,
        val selected: Boolean,
    ) : CartItem()
}
