/*
 * Describes the rows of a promotion picker: a concrete promotion with display and price data, or a
 * no-promotion row.
 */
package advertisement

import androidx.annotation.DrawableRes
import app.descriptions.DescriptionsMetadata
import java.math.BigDecimal

sealed class AdvertisementPromotionItem {

    /**
     * The icon can come from a URL or a drawable resource, and either may be null.
     */
    data class Promotion(
        val id: String,
        val title: String,
        val iconUrl: String?,
        @DrawableRes
        val iconResId: Int?,
        val activeToDescription: String?,
        val description: List<DescriptionsMetadata>,
        val price: BigDecimal?,
        val highlight: String?,
        val selected: Boolean,
        val previousPrice: BigDecimal?,
    ) : AdvertisementPromotionItem()

    data class NoPromotionItem(val isSelected: Boolean) : AdvertisementPromotionItem()
}
