/*
 * Radio-button handler that only reports the promotion through the callback and leaves the card's
 * expanded state unchanged.
 */
package app.promotions.ui

import advertisement.AdvertisementPromotionItem

internal class ItemSelectAction(
    private val onSelected: (AdvertisementPromotionItem) -> Unit,
    private val item: AdvertisementPromotionItem.Promotion
): Function0<Unit> {
    override fun invoke() {
        onSelected(item)
    }
}
